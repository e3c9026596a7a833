/*
 * Converts between text or raw bytes and Base64 text using the Base64Coder library, and re-reads a
 * string's bytes as UTF-8. Decoding goes through Base64Coder.decodeLines and encoding through
 * Base64Coder.encode. Decoded bytes become a String through the platform default charset, and
 * encoded input is taken with getBytes() in that same charset. The methods keep no state and do
 * not call each other, so an instance can be shared and called in any order. The main method
 * decodes an embedded Base64 constant through desencriptar and prints the resulting text.
 */
package com.c2k.encDes;

import biz.source_code.base64Coder.Base64Coder;

import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.UnsupportedEncodingException;

public class DecBaseSC {
	
	/**
	 * Decodes a Base64 token into text and turns the unchecked IllegalArgumentException that
	 * Base64Coder raises for malformed input into the checked ExceptionPocoEsperada with code 22.
	 * The full token is embedded in the message, so a large payload makes a large message.
	 */
	public String desencriptar(String token) throws ExceptionPocoEsperada {
		String decodeString="";
		try {
			// decodeLines ignores CR, LF, tab and space characters in the input, so tokens split
			// over several lines, like the constant in main, decode as one block.
			byte[] dec = Base64Coder.decodeLines(token);
			// The bytes become a String through the platform default charset, so non-ASCII content
			// decodes as intended only when that charset matches the one used to encode it.
			decodeString = new String(dec);
		} catch (IllegalArgumentException iae) {
			// The decodeString initial value is never returned on failure, because this throw
			// always leaves the method.
			throw new ExceptionPocoEsperada(22, "El parámetro precfdi no se puede decodificar de base 64 en DecBaseSC.desencriptarSimple(" + token + ")->" + iae.getMessage());
		}
		return decodeString;
	}
	
	/**
	 * Same decoding as desencriptar, but malformed Base64 propagates as an unchecked
	 * IllegalArgumentException instead of being wrapped.
	 */
	public String desencriptarSimple (String token) {
		byte[] dec = Base64Coder.decodeLines(token);
		return new String(dec);
	}
	
	/**
	 * Encodes text as Base64, emitting four characters for every three bytes, rounded up with '='
	 * padding. For example, "Hola" gives the bytes 48 6F 6C 61, which encode as "SG9sYQ==" (eight
	 * characters), and desencriptar turns that back into "Hola".
	 */
	public String  encriptar(String cadena) {
		// Uses the default charset, which is the counterpart of the new String(dec) call in the
		// decoding methods. A null cadena throws NullPointerException here.
		byte[] dec = cadena.getBytes();
		char[] enc = Base64Coder.encode(dec, 0, dec.length);
		return new String(enc);
	}
	
	/**
	 * Encodes arbitrary bytes unchanged, with no charset step, so binary data such as file
	 * contents can be encoded without passing through a String.
	 */
	public String  encriptarBytes(byte []bytes) {
		char[] enc = Base64Coder.encode(bytes, 0, bytes.length);
		return new String(enc);
	}
	
	/**
	 * Encodes the string to bytes with the default charset and decodes those bytes as UTF-8. When
	 * the default charset is UTF-8 the result equals the input. Under ISO-8859-1, 'é' becomes the
	 * single byte E9, which is not valid UTF-8, so the result holds the replacement character
	 * U+FFFD instead.
	 */
	public String convertUTF8(String precfdi) throws ExceptionPocoEsperada {
		String utf8 = "";
		try {
			// Any exception raised here, including a NullPointerException from a null precfdi, is
			// caught below and rethrown as ExceptionPocoEsperada with code 22 and the original as
			// the cause.
			utf8 = new String(precfdi.getBytes(), "UTF-8");
		} catch (Exception uee) {
			if (uee instanceof UnsupportedEncodingException) {
				throw new ExceptionPocoEsperada(22, "El parametro precfdi no se puede codificar a UTF-8 en Timbrado.timbrarMasterEdiPruebas(" + precfdi + ") ", uee);
			} else {
				throw new ExceptionPocoEsperada(22, "El parametro precfdi no se puede codificar a UTF-8 en Timbrado.timbrarMasterEdiPruebas(" + precfdi + ") ", uee);
			}
		}
		return utf8;
	}

	/**
	 * Returns the raw decoded bytes without a charset step, which suits binary payloads. Malformed
	 * input surfaces as Base64Coder's IllegalArgumentException.
	 */
	public byte[] desencriptarB64bytes(String token) {
		return  Base64Coder.decodeLines(token);
	}
	
	
	
	/**
	 * Runs desencriptar on the embedded multi-line Base64 constant t1 and writes the decoded text
	 * to standard output.
	 */
	public static void main(String [] args) {
		
		String t1 =       "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iVVRGLTgiPz48Q2FuY2VsYWNpb24geG1s"+
				      "bnM9Imh0dHA6Ly9jYW5jZWxhY2ZkLnNhdC5nb2IubXgiIHhtbG5zOnhzZD0iaHR0cDovL3d3"+
				      "dy53My5vcmcvMjAwMS9YTUxTY2hlbWEiIHhtbG5zOnhzaT0iaHR0cDovL3d3dy53My5vcmcv"+
				      "MjAwMS9YTUxTY2hlbWEtaW5zdGFuY2UiIEZlY2hhPSIyMDI0LTA3LTI5VDIzOjU1OjQ0IiBS"+
				      "ZmNFbWlzb3I9IlRORTkyMDgxOE5KNiI+PEZvbGlvcz48Rm9saW8gRm9saW9TdXN0aXR1Y2lv"+
				      "bj0iQkIwRjhBQUYtNjk3NC01N0VBLTg4QzgtQ0QyRjVDNzY4NzVDIiBNb3Rpdm89IjAxIiBV"+
				      "VUlEPSI0QjlFNjAyMi03QTZCLTVERDQtOUYxRS1FRUREOEFGQzQwMkEiLz48L0ZvbGlvcz48"+
				      "U2lnbmF0dXJlIHhtbG5zPSJodHRwOi8vd3d3LnczLm9yZy8yMDAwLzA5L3htbGRzaWcjIj48"+
				      "U2lnbmVkSW5mbz48Q2Fub25pY2FsaXphdGlvbk1ldGhvZCBBbGdvcml0aG09Imh0dHA6Ly93"+
				      "d3cudzMub3JnL1RSLzIwMDEvUkVDLXhtbC1jMTRuLTIwMDEwMzE1Ii8+PFNpZ25hdHVyZU1l"+
				      "dGhvZCBBbGdvcml0aG09Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvMDkveG1sZHNpZyNyc2Et"+
				      "c2hhMSIvPjxSZWZlcmVuY2UgVVJJPSIiPjxUcmFuc2Zvcm1zPjxUcmFuc2Zvcm0gQWxnb3Jp"+
				      "dGhtPSJodHRwOi8vd3d3LnczLm9yZy8yMDAwLzA5L3htbGRzaWcjZW52ZWxvcGVkLXNpZ25h"+
				      "dHVyZSIvPjwvVHJhbnNmb3Jtcz48RGlnZXN0TWV0aG9kIEFsZ29yaXRobT0iaHR0cDovL3d3"+
				      "dy53My5vcmcvMjAwMC8wOS94bWxkc2lnI3NoYTEiLz48RGlnZXN0VmFsdWU+YmV0bk1HMkIw"+
				      "Rk00am41dWE5WVJqc0o3bGVZPTwvRGlnZXN0VmFsdWU+PC9SZWZlcmVuY2U+PC9TaWduZWRJ"+
				      "bmZvPjxTaWduYXR1cmVWYWx1ZT5DV29teTB3RkpxWmYwaENjbmlJRkxhM2M0L0xqVmFxQTkr"+
				      "aFFJcElJS2JXT09yK3lEUVQ5eHRKNmpPei91WWVwbFh4NWZwOWtGTmVUJiN4RDt0VHdGdU4z"+
				      "VmdGOFJ3WVNvNWZXaHpEdDhxdng3VEIyYlpwbmU3ME40S0pVOTJpdWhjSXNLcmMwMHNaWUxH"+
				      "eFplLzhXZjJSYllESUFHJiN4RDtKbEE3a1Yyemp3UTBoUjJIWndDakJCakMrTktxZE5FYm40"+
				      "T2NQTXgrTU0zMDdMZVRCOFVOMko4cUFNREhjdVordmhidnJGUDBxdmpUJiN4RDt4eEptRWN3"+
				      "dzJuaTVkV2ZBYTBFZm1ZR1ZKN3ZKQnVhWlZEU3FFaHhkKzcwTDJVbFBuanJ1bDNlUVZnYncr"+
				      "bkZqWHY2ZTNKUTN5WmJrJiN4RDs1RlFlaFpNeVpKdnUrYkY0eFNHSzNGSDNLNGlxaWk0cVlF"+
				      "a3dQdz09PC9TaWduYXR1cmVWYWx1ZT48S2V5SW5mbz48WDUwOURhdGE+PFg1MDlJc3N1ZXJT"+
				      "ZXJpYWw+PFg1MDlJc3N1ZXJOYW1lPk9JRC4xLjIuODQwLjExMzU0OS4xLjkuMj1yZXNwb25z"+
				      "YWJsZTogQURNSU5JU1RSQUNJT04gQ0VOVFJBTCBERSBTRVJWSUNJT1MgVFJJQlVUQVJJT1Mg"+
				      "QUwgQ09OVFJJQlVZRU5URSwgT0lELjIuNS40LjQ1PVNBVDk3MDcwMU5OMywgTD1DVUFVSFRF"+
				      "TU9DLCBTVD1DSVVEQUQgREUgTUVYSUNPLCBDPU1YLCBPSUQuMi41LjQuMTc9MDYzMDAsIFNU"+
				      "UkVFVD0iQVYuIEhJREFMR08gNzcsIENPTC4gR1VFUlJFUk8iLCBFTUFJTEFERFJFU1M9Y29u"+
				      "dGFjdG8udGVjbmljb0BzYXQuZ29iLm14LCBPVT1TQVQtSUVTIEF1dGhvcml0eSwgTz1TRVJW"+
				      "SUNJTyBERSBBRE1JTklTVFJBQ0lPTiBUUklCVVRBUklBLCBDTj1BVVRPUklEQUQgQ0VSVElG"+
				      "SUNBRE9SQTwvWDUwOUlzc3Vlck5hbWU+PFg1MDlTZXJpYWxOdW1iZXI+MzAzMDMwMzAzMTMw"+
				      "MzAzMDMwMzAzMDM1MzAzNTMzMzQzODM4MzYzMzwvWDUwOVNlcmlhbE51bWJlcj48L1g1MDlJ"+
				      "c3N1ZXJTZXJpYWw+PFg1MDlDZXJ0aWZpY2F0ZT5NSUlGN0RDQ0E5U2dBd0lCQWdJVU1EQXdN"+
				      "REV3TURBd01EQTFNRFV6TkRnNE5qTXdEUVlKS29aSWh2Y05BUUVMQlFBd2dnR0VNU0F3JiN4"+
				      "RDtIZ1lEVlFRRERCZEJWVlJQVWtsRVFVUWdRMFZTVkVsR1NVTkJSRTlTUVRFdU1Dd0dBMVVF"+
				      "Q2d3bFUwVlNWa2xEU1U4Z1JFVWdRVVJOJiN4RDtTVTVKVTFSU1FVTkpUMDRnVkZKSlFsVlVR"+
				      "VkpKUVRFYU1CZ0dBMVVFQ3d3UlUwRlVMVWxGVXlCQmRYUm9iM0pwZEhreEtqQW9CZ2txJiN4"+
				      "RDtoa2lHOXcwQkNRRVdHMk52Ym5SaFkzUnZMblJsWTI1cFkyOUFjMkYwTG1kdllpNXRlREVt"+
				      "TUNRR0ExVUVDUXdkUVZZdUlFaEpSRUZNJiN4RDtSMDhnTnpjc0lFTlBUQzRnUjFWRlVsSkZV"+
				      "azh4RGpBTUJnTlZCQkVNQlRBMk16QXdNUXN3Q1FZRFZRUUdFd0pOV0RFWk1CY0dBMVVFJiN4"+
				      "RDtDQXdRUTBsVlJFRkVJRVJGSUUxRldFbERUekVUTUJFR0ExVUVCd3dLUTFWQlZVaFVSVTFQ"+
				      "UXpFVk1CTUdBMVVFTFJNTVUwRlVPVGN3JiN4RDtOekF4VGs0ek1Wd3dXZ1lKS29aSWh2Y05B"+
				      "UWtDRTAxeVpYTndiMjV6WVdKc1pUb2dRVVJOU1U1SlUxUlNRVU5KVDA0Z1EwVk9WRkpCJiN4"+
				      "RDtUQ0JFUlNCVFJWSldTVU5KVDFNZ1ZGSkpRbFZVUVZKSlQxTWdRVXdnUTA5T1ZGSkpRbFZa"+
				      "UlU1VVJUQWVGdzB5TURFd01USXhOVEV4JiN4RDtNVGhhRncweU5ERXdNVEl4TlRFeE1UaGFN"+
				      "SUc2TVIwd0d3WURWUVFERXhSVVVrRk9VeUJPUlZsT1R5QlRRU0JFUlNCRFZqRWRNQnNHJiN4"+
				      "RDtBMVVFS1JNVVZGSkJUbE1nVGtWWlRrOGdVMEVnUkVVZ1ExWXhIVEFiQmdOVkJBb1RGRlJT"+
				      "UVU1VElFNUZXVTVQSUZOQklFUkZJRU5XJiN4RDtNU1V3SXdZRFZRUXRFeHhVVGtVNU1qQTRN"+
				      "VGhPU2pZZ0x5QklSVTlJTkRRd016STBWVWcxTVI0d0hBWURWUVFGRXhVZ0x5QklSVTlJJiN4"+
				      "RDtORFF3TXpJMFRVUkhVbEpTTVRNeEZEQVNCZ05WQkFzVEMwNUZXVTVQVUZWRlFreEJNSUlC"+
				      "SWpBTkJna3Foa2lHOXcwQkFRRUZBQU9DJiN4RDtBUThBTUlJQkNnS0NBUUVBc0kxeklnL0lQ"+
				      "R3pnMit1Sjd1bkdGRDh2eTIrRExMalZGeStwK2pxL0hLdHQ0MXRDejJQak53bkhBRnUwJiN4"+
				      "RDswWkVWbnNlc0lMRm9nQXc2ZTlMWDJGV3lGcW9aUjV2eUZnV0NSN3RVSHBaTmFqUEZ6YWd3"+
				      "dng2bDMyR1hxQzFVeE5YQnBFV2VPRTZjJiN4RDtrMW95eFpxaVh0RHYvb2I1eS9VblpsblFU"+
				      "QnJteFN4c2NSRU9vQXZwR3VDN2JPMnNsVXFKREc3UGQ5S05EVXRwaDZEVDBVcW5ZYnRyJiN4"+
				      "RDtaQWdVeU9uSEEzN1FlSnEzUzdpMkhMSUl1ZlRjaUYzYkJWSkZiKzBZWDVudlJXTHdCcEFK"+
				      "Y1hoaml2MVVpM2hTTVJmb1EramRkWTZuJiN4RDtwRUJZaUQxTHUwYXNNeEttU0FsWXdHdUFJ"+
				      "N09DOXpGd1VJSlBpTHFvYm1KcDJIajVIN01KUndJREFRQUJveDB3R3pBTUJnTlZIUk1CJiN4"+
				      "RDtBZjhFQWpBQU1Bc0dBMVVkRHdRRUF3SUd3REFOQmdrcWhraUc5dzBCQVFzRkFBT0NBZ0VB"+
				      "cTFQZUZCTmwrS2dtNGFadHNuRVZuTEM0JiN4RDt4UDdtbG1qWnUrOFhTaXhRT2QxNFZvSkl5"+
				      "WXlLUmN3VUFLV3RWZGhUdXhqVGtTcGh6L05QUXVYcHhNREQ0ME5zZzl6NExPSXVTeUx4JiN4"+
				      "RDtnMjVaek81WnVYSEo5WGllWFRISi9hQW8xcy9lcUVvVHN3eHpFbUVmTWNXd3gvVlZtTDJz"+
				      "VXZRSGRCRVBNbnRCeU1KZVFnb1o0aXlJJiN4RDtPb0RSWkRzdUJ0ZEdhZytjY0xTcVNyRUI1"+
				      "TjJUekVyWWlKYWh5ZnY0RndFeEdiNm1nZFpNYlVvN3N6a1RPTzQ2T015dFRRVXBRazh0JiN4"+
				      "RDt3a3YyUURLTHRWMSs3R0tJMFlMZ3hheUt5eklpMCtjcTVpcVNNOFdscUh1emJtZk5PU0lX"+
				      "VUJaK1JjRHd2ekZCRklIODVWV2dNWUkyJiN4RDtDR242RStkSDNoYmRmYlhtTmVHcnVPNWxG"+
				      "eWxWQjNEbURCUWc3NUVPQ2dRK0VXRUhCOFN5WGJVQ3lueEtpeGN5ZTJjeGpUVW5FVHUrJiN4"+
				      "RDtJd1BWY21jNEVrY2RDZFJ1WEVaVXlXdjdSdVV0bEtWcHNiNDNFV2ZtUmlRbXBrQTIvTmRx"+
				      "dEFmd3lSeVErWXpQNEJEQ0FCaU5yZnFaJiN4RDtBaVdiVHR0Q0YzblBrZDZYSnNrK2VhRjZL"+
				      "YXEwa0YxbnFjM1d3cXMydE5Mb1NscHpvcFRnYmE4QTJwYW1aYUxMNkpvZVYrYTlwUlRXJiN4"+
				      "RDttd2lKL1RGSkttaU9POEJ1V1dUSFA2bE0weFZTbjRHcGtZWmdHN1hUMC9WaFh0MXQ2Umdo"+
				      "MjlpQ2JlZW1FNmRvbmtSbCtkWWxua2twJiN4RDttd2NqZS9HaXlsbmtDYXVtN1NXbThkOUVJ"+
				      "RUkySXZMK1dLWjROclNlazk3OE5nN3lrREk9PC9YNTA5Q2VydGlmaWNhdGU+PC9YNTA5RGF0"+
				      "YT48L0tleUluZm8+PC9TaWduYXR1cmU+PC9DYW5jZWxhY2lvbj4=";
		
		DecBaseSC sc = new DecBaseSC();
		try {
			// A decoding failure arrives as ExceptionPocoEsperada and is only printed as a stack
			// trace, so main ends normally either way.
			System.out.println( sc.desencriptar(t1) );
		} catch (ExceptionPocoEsperada e) {
			e.printStackTrace();
		}
	}
}
