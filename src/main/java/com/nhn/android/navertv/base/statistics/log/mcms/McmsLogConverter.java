/*
 * Turns queued log events into bytes and back for FileLogQueue using Java object serialization.
 * Each event is written with writeUnshared and read back by deserialize, which replaces the older
 * McmsLogEvent type with a McmsLogEvent2 copy.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.FileLogQueue;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * mcms log queue 의 type 변환 처리
 */
public class McmsLogConverter implements FileLogQueue.Converter<NLogEvent> {

	@Override
	public NLogEvent from(byte[] bytes) throws IOException, ClassNotFoundException {
		return deserialize(new ByteArrayInputStream(bytes));
	}

	@Override
	public void toStream(final NLogEvent value, final OutputStream outputStream) throws IOException {
		final ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
		try {
			// writeUnshared writes the event as a new object, not as a back-reference to one
			// already written on this stream.
			objectOutputStream.writeUnshared(value);
		} finally {
			// Closing the object stream also closes the outputStream passed in.
			NLogUtils.closeQuietly(objectOutputStream);
		}
	}

	/**
	 * <pre>
	 * 파일의 로그 이벤트를 읽어 반환.
	 * 이전 형식인 McmsLogEvent 는 McmsLogEvent2 로 복사하여 반환
	 * </pre>
	 */
	private NLogEvent deserialize(InputStream inputStream) throws IOException, ClassNotFoundException {
		// Reads through a 1024-byte buffer. If the bytes do not hold a serialized object, the
		// stream throws, and an object of another type fails at the NLogEvent cast.
		final ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(inputStream, 1024));
		try {
			final NLogEvent nLogEvent = (NLogEvent) objectInputStream.readUnshared();
			return nLogEvent instanceof McmsLogEvent ? McmsLogEvent2.copy((McmsLogEvent) nLogEvent) : nLogEvent;
		} finally {
			NLogUtils.closeQuietly(objectInputStream);
		}
	}

}
