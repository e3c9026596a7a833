package com.c2k.exceptiones;

/**
 * Checked exception for errors the caller should not expect. It carries a numeric code (22 for
 * data that cannot be decoded or converted) beside the message.
 */
public class ExceptionPocoEsperada extends Exception {
	
	private final int codigo;
	
	public ExceptionPocoEsperada(int codigo, String mensaje) {
		super(mensaje);
		this.codigo = codigo;
	}
	
	public ExceptionPocoEsperada(int codigo, String mensaje, Throwable causa) {
		super(mensaje, causa);
		this.codigo = codigo;
	}
	
	public int getCodigo() {
		return codigo;
	}
}
