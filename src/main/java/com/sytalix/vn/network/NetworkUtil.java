package com.sytalix.vn.network;

import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.ListernerServer;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The connection to the game server at Res.HOST:Res.PORT. */
public class NetworkUtil {
	private static NetworkUtil instance;

	public volatile boolean connected;
	/** Receives every incoming message; set by ListernerServer.initConnect(). */
	public volatile ListernerServer listener;
	private Socket socket;
	private DataOutputStream out;

	public static NetworkUtil GI() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	/** Connects on a background thread; connected says when it is done. */
	public void connect(Object unused) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				open();
			}
		}, "connect").start();
	}

	/**
	 * The server greets with its settings; they are handed on before connected is set, so they
	 * are in place before anything waits on the connection.
	 */
	private synchronized boolean open() {
		if (connected) {
			return true;
		}
		try {
			final Socket s = new Socket();
			s.connect(new InetSocketAddress(Res.HOST, Res.PORT), 3000);
			s.setSoTimeout(3000);
			final DataInputStream in = new DataInputStream(s.getInputStream());
			Message settings = Message.read(in);
			s.setSoTimeout(0);
			socket = s;
			out = new DataOutputStream(s.getOutputStream());
			while (listener == null) {
				Thread.sleep(5);
			}
			listener.onMessage(settings);
			connected = true;
			BaseInfo.gI().isInternet = true;
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					read(s, in);
				}
			}, "network-reader");
			reader.setDaemon(true);
			reader.start();
		} catch (Exception e) {
			System.out.println("Cannot connect to " + Res.HOST + ":" + Res.PORT + ": " + e);
			BaseInfo.gI().isInternet = false;
		}
		return connected;
	}

	private void read(Socket s, DataInputStream in) {
		try {
			while (true) {
				listener.onMessage(Message.read(in));
			}
		} catch (IOException e) {
			if (s == socket) {
				connected = false;
			}
		}
	}

	/** Sends m, first connecting again where the connection was closed. */
	public synchronized void sendMessage(Message m) {
		if (!open()) {
			return;
		}
		try {
			m.write(out);
		} catch (IOException e) {
			close();
		}
	}

	public synchronized void close() {
		connected = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
