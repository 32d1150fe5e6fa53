/*
 * Frames the game's messages as one command byte, a four-byte big-endian length, then the payload.
 * A message built from a command collects its payload through writer() or of(), and write() sends
 * it behind that header. read() takes one framed message off a stream and returns a message whose
 * payload is read through reader(). A message from read() has no output buffer, and one built for
 * sending has a null reader().
 */
package com.sytalix.vn.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** One message: a command byte, then the payload's length as an int, then the payload. */
public class Message {
	public final byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	private Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	/** A message of the values in order: String as UTF, Boolean, Byte, Short, Integer, Long. */
	public static Message of(byte command, Object... values) {
		Message m = new Message(command);
		try {
			// Types are tested in this order, and anything else is cast to Long. So a Float throws
			// ClassCastException, and a number's box decides its width: 5 writes four bytes, while
			// (byte) 5 writes one.
			for (Object v : values) {
				if (v instanceof String) {
					m.dos.writeUTF((String) v);
				} else if (v instanceof Boolean) {
					m.dos.writeBoolean((Boolean) v);
				} else if (v instanceof Byte) {
					m.dos.writeByte((Byte) v);
				} else if (v instanceof Short) {
					m.dos.writeShort((Short) v);
				} else if (v instanceof Integer) {
					m.dos.writeInt((Integer) v);
				} else {
					m.dos.writeLong((Long) v);
				}
			}
		} catch (IOException e) {
			// Writes into the in-memory buffer do not fail in practice, so the checked exception
			// is rethrown unchecked.
			throw new IllegalStateException(e);
		}
		return m;
	}

	public DataOutputStream writer() {
		return dos;
	}

	public DataInputStream reader() {
		return dis;
	}

	public void write(DataOutputStream out) throws IOException {
		byte[] data = os.toByteArray();
		out.writeByte(command);
		// The length counts only the payload, not the five header bytes. For example, of(c, "ab")
		// has a four-byte payload (a two-byte UTF length plus two bytes), so nine bytes go out.
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	public static Message read(DataInputStream in) throws IOException {
		byte command = in.readByte();
		// readFully blocks until the whole payload has arrived or throws EOFException, and a
		// negative length makes the array allocation throw.
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		return new Message(command, data);
	}
}
