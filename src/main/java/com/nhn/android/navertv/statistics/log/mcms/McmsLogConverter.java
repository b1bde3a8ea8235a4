/*
 * Turns log events into bytes with Java object serialization and reads them back for the g_2
 * queue. On reading, any stored deprecated McmsLogEvent is replaced with an McmsLogEvent2 copy,
 * because McmsLogAction sends only McmsLogEvent2.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.g_2;
import com.naver.android.nlog.y;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class McmsLogConverter implements g_2.b<NLogEvent> {
    private NLogEvent deserialize(InputStream inputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(inputStream, 1024));

        try {
            // readUnshared returns an object not shared with other reads; a class missing at read
            // time raises ClassNotFoundException to the caller.
            NLogEvent nLogEvent = (NLogEvent) objectInputStream.readUnshared();

            if (nLogEvent instanceof McmsLogEvent) {
                return McmsLogEvent2.copy((McmsLogEvent) nLogEvent);
            }

            return nLogEvent;
        } finally {
            y.a(objectInputStream);
        }
    }

    @Override
    public NLogEvent from(byte[] bytes) throws IOException, ClassNotFoundException {
        return deserialize(new ByteArrayInputStream(bytes));
    }

    @Override
    public void toStream(NLogEvent receiver, OutputStream outputStream) throws IOException {
        // A new ObjectOutputStream for each event writes its own stream header, which matches
        // from, since from opens a new ObjectInputStream over each byte array.
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);

        try {
            objectOutputStream.writeUnshared(receiver);
        } finally {
            y.a(objectOutputStream);
        }
    }
}
