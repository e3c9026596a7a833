/*
 * Tests DecBaseSC's base64 helpers through one shared instance, covering line-split input, bytes
 * above 0x7F, empty input and bad input. desencriptar wraps decode failures in
 * ExceptionPocoEsperada with code 22 and the input in parentheses, while desencriptarSimple and
 * desencriptarB64bytes let IllegalArgumentException escape.
 */
package com.c2k.encDes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DecBaseSCTest {
	
	private final DecBaseSC sc = new DecBaseSC();
	
	@Test
	public void desencriptarDecodificaTextoPartidoEnLineas() throws ExceptionPocoEsperada {
		// The CRLF inside the input is skipped, so decoding accepts line-broken text.
		assertEquals("Hola mundo", sc.desencriptar("SG9sYSBt\r\ndW5kbw=="));
	}
	
	@Test
	public void desencriptarConvierteEntradaMalaEnCodigo22ConElToken() {
		try {
			sc.desencriptar("SG9s*A==");
			// Reached only if no exception was thrown.
			fail();
		} catch (ExceptionPocoEsperada e) {
			assertEquals(22, e.getCodigo());
			assertTrue(e.getMessage().contains("(SG9s*A==)"));
		}
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void desencriptarSimpleDecodificaYLanzaConEntradaMala() {
		assertEquals("Hola mundo", sc.desencriptarSimple("SG9sYSBtdW5kbw=="));
		// The * is outside the base64 alphabet, so this call throws.
		sc.desencriptarSimple("SG9s*A==");
	}
	
	@Test
	public void encriptarDaUnaLineaDe4PorCadaTresBytes() {
		// Five bytes give one full group of four characters plus a final group padded with one =.
		assertEquals("SG9sYSE=", sc.encriptar("Hola!"));
	}
	
	@Test
	public void encriptarBytesCodificaBytesAltosYVacio() {
		assertEquals("/4AA", sc.encriptarBytes(new byte[] {(byte) 0xFF, (byte) 0x80, 0}));
		assertEquals("", sc.encriptarBytes(new byte[0]));
	}
	
	@Test
	public void convertUTF8DejaIgualElTextoNoAscii() throws ExceptionPocoEsperada {
		assertEquals("parámetro año €", sc.convertUTF8("parámetro año €"));
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void desencriptarB64bytesDevuelveLosBytesYLanzaConEntradaMala() {
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0x80, 0}, sc.desencriptarB64bytes("/4AA"));
		// Three characters do not form a whole group of four, so decoding throws.
		sc.desencriptarB64bytes("/4A");
	}
	
	@Test
	public void mainImprimeElXmlDelToken() {
		PrintStream salida = System.out;
		ByteArrayOutputStream capturada = new ByteArrayOutputStream();
		// Output goes to a buffer, and finally restores the real stream even if main throws.
		System.setOut(new PrintStream(capturada));
		try {
			DecBaseSC.main(new String[0]);
		} finally {
			System.setOut(salida);
		}
		String xml = capturada.toString();
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Cancelacion"));
		assertTrue(xml.contains("RfcEmisor=\"TNE920818NJ6\""));
	}
}
