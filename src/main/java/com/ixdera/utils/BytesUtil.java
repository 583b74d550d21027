/*
 * Byte-array helpers that join arrays and build an ESC/POS GS v 0 raster image of a horizontal
 * line.
 */
package com.ixdera.utils;

public class BytesUtil {

	public static byte[] addBytes(byte[] data1, byte[] data2) {
		byte[] data3 = new byte[data1.length + data2.length];
		System.arraycopy(data1, 0, data3, 0, data1.length);
		System.arraycopy(data2, 0, data3, data1.length, data2.length);
		return data3;
	}

	/**
	 * Copies the sources back to back into a maxlenth buffer, so their total must fit. It then
	 * drops every zero byte, inner ones included: maxlenth 6 with {1,0,2} and {3} gives {1,2,3}.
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

	/**
	 * 一条横线的光栅图(GS v 0)：宽 width 点，线粗 lineHeight 点，上下各留 margin 行空白
	 */
	public static byte[] getHorizontalLine(int width, int lineHeight, int margin) {
		// Bytes per row round up: width 384, lineHeight 2 and margin 4 give w 48 and h 10, and
		// only rows 4 and 5 (bytes 200 to 295) are set to 0xFF.
		int w = (width + 7) / 8;
		int h = lineHeight + 2 * margin;
		byte[] data = new byte[8 + w * h];
		data[0] = 0x1D;
		data[1] = 'v';
		data[2] = '0';
		data[3] = 0;
		data[4] = (byte) (w % 256);
		data[5] = (byte) (w / 256);
		data[6] = (byte) (h % 256);
		data[7] = (byte) (h / 256);
		java.util.Arrays.fill(data, 8 + w * margin, 8 + w * (margin + lineHeight), (byte) 0xFF);
		return data;
	}
}
