package com.ixdera.utils;

public class BytesUtil {

	public static byte[] addBytes(byte[] data1, byte[] data2) {
		byte[] data3 = new byte[data1.length + data2.length];
		System.arraycopy(data1, 0, data3, 0, data1.length);
		System.arraycopy(data2, 0, data3, data1.length, data2.length);
		return data3;
	}

	/**
	 * Copies the arrays in order into a maxlenth buffer, then drops every zero byte, including
	 * zeros inside the inputs. Their total length must not exceed maxlenth.
	 */
	public static byte[] addBytes(int maxlenth, byte[]... src) {
		int startpos = 0;
		byte[] data3 = new byte[maxlenth];
		for (int i = 0; i < src.length; i++) {
			int length = src[i].length;
			System.arraycopy(src[i], 0, data3, startpos, length);
			startpos += length;
		}

		int m = 0;
		for (int i = 0; i < data3.length; i++) {
			if (data3[i] == 0) {
				m += 1;
			}
		}

		byte[] data4 = new byte[maxlenth - m];
		int n = 0;

		// 去掉所有0字节
		for (int i = 0; i < data3.length; i++) {
			if (data3[i] != 0) {
				data4[n] = data3[i];
				n++;
			}
		}

		return data4;
	}
}
