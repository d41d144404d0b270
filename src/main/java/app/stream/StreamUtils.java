/*
 * Reads an input stream fully into one byte array. It fills a queue of growing chunks, then joins
 * them at the end.
 */
package app.stream;

import com.google.common.base.Preconditions;
import primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class StreamUtils
{
	static
	{
		// Builds a discarding output stream; the instance itself is not kept
		new OutputStream()
		{

			@Override
			public String toString()
			{
				return "ByteStreams.nullOutputStream()";
			}

			@Override
			public void write(byte[] bytes, int off, int len)
			{
				bytes.getClass();
				// Throws when off and off+len fall outside the array; otherwise the bytes are
				// dropped.
				Preconditions.checkPositionIndexes(off, len + off, bytes.length);
			}

			@Override
			public void write(int b)
			{
			}

			@Override
			public void write(byte[] bytes)
			{
				bytes.getClass();
			}
		};
	}

	/**
	 * Reads to end of stream and returns exactly the bytes read. A stream longer than 2147483639
	 * bytes throws OutOfMemoryError.
	 */
	public static byte[] toByteArray(final InputStream in) throws IOException
	{
		in.getClass();
		ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
		// Chunk size starts at 128 bytes and grows with each chunk
		int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
		// highestOneBit(0) is 0, so the max clamps the size up to its 128 floor.
		for (int totalRead = 0; totalRead < 2147483639; )
		{
			int bytesToRead = Math.min(bufSize, 2147483639 - totalRead);
			byte[] buf2 = new byte[bytesToRead];
			bufs.add(buf2);
			int len = 0;
			while (len < bytesToRead)
			{
				int count = in.read(buf2, len, bytesToRead - len);
				if (count == -1)
				{
					// The last chunk may be only partly filled; concatChunks copies just totalRead
					// bytes.
					return concatChunks(bufs, totalRead);
				}
				len += count;
				totalRead += count;
			}
			// Chunks grow fourfold below 4096 and twofold from there: 128, 512, 2048, 8192, 16384
			// and so on.
			bufSize = Ints.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
		}
		// After exactly the cap, one extra byte read decides between returning and throwing.
		if (in.read() == -1)
		{
			return concatChunks(bufs, 2147483639);
		}
		throw new OutOfMemoryError("input is too large to fit in a byte array");
	}

	/**
	 * Joins the chunks in queue order into an array of totalLen bytes, taking from each chunk only
	 * as much as remains.
	 */
	public static byte[] concatChunks(ArrayDeque<byte[]> bufs, int totalLen) {
		if (bufs.isEmpty()) {
			return new byte[0];
		}
		byte[] result = (byte[]) bufs.remove();
		// A first chunk that is exactly totalLen long is returned without a copy.
		if (result.length == totalLen) {
			return result;
		}
		int remaining = totalLen - result.length;
		// copyOf keeps the first chunk and pads or truncates to totalLen. For an empty stream the
		// first chunk is 128 bytes and totalLen is 0, so remaining is -128, the loop is skipped
		// and an empty array comes back.
		byte[] result2 = Arrays.copyOf(result, totalLen);
		int offset = totalLen;
		while (remaining > 0) {
			byte[] chunk = (byte[]) bufs.remove();
			int len = Math.min(remaining, chunk.length);
			// offset2 is where the next chunk starts. With a 128-byte first chunk and totalLen
			// 300, the 512-byte second chunk copies 172 bytes starting at index 128.
			int offset2 = offset - remaining;
			int i = 0;
			while (i < len) {
				result2[offset2 + i] = chunk[i];
				i++;
			}
			remaining -= len;
		}
		return result2;
	}
}
