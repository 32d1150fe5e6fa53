// Stand-in for the game server, which is not part of this project: a plain server on this machine
// that speaks the client's framing (com.sytalix.vn.network.Message, numbers in Cmd). On connect it
// sends the settings; it keeps accounts in memory and answers each lobby request, printing every
// request it receives. Start it before the game: see README.md.
package gameserver;

import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.object.TableItem;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
	public static final String HOTLINE = "19006868";
	public static final long MAX_TRANSFER = 100000;
	private static final long[] BETS = {100, 500, 1000, 5000, 10000, 50000};
	private static final String[][] PHAN_QUA = {{"pq1", "Áo thun", "200000"}, {"pq2", "Mũ bảo hiểm", "500000"}};
	private static final String[][] THE_CAO = {{"tc1", "Thẻ Viettel 50.000", "600000"}, {"tc2", "Thẻ Mobifone 100.000", "1200000"}};

	/** What the settings say: payments shown, and so the full top-up dialog. */
	public volatile boolean paymentsShown = true;
	/** What the settings say of the card top-up tab. */
	public volatile boolean cardTab = true;
	/** Every request received, as "COMMAND values". */
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final Map<String, MainInfo> accounts = new ConcurrentHashMap<String, MainInfo>();
	private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
	private final Map<String, List<String[]>> giftHistory = new ConcurrentHashMap<String, List<String[]>>();
	/** The tables of each game, made when the game is first asked for; a created table joins them. */
	private final Map<Integer, List<TableItem>> rooms = new ConcurrentHashMap<Integer, List<TableItem>>();
	private long nextUserId = 100001;
	private ServerSocket server;

	public static void main(String[] args) throws Exception {
		new GameServer().start(Res.PORT);
		System.out.println("[server] listening on " + Res.HOST + ":" + Res.PORT);
		Thread.sleep(Long.MAX_VALUE);
	}

	public GameServer start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName(Res.HOST));
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						final Socket socket = server.accept();
						new Thread(new Runnable() {
							@Override
							public void run() {
								new Client(socket).run();
							}
						}, "client").start();
					}
				} catch (IOException e) {
					// the server socket closed
				}
			}
		}, "accept");
		accept.setDaemon(true);
		accept.start();
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	private synchronized MainInfo newAccount(String nick) {
		MainInfo info = new MainInfo();
		info.nick = nick;
		info.displayname = nick;
		info.userID = nextUserId++;
		info.money = 1000000;
		info.moneyFree = 50000;
		info.soLanThang = "0-0,1-0,2-0,3-0,4-0,5-0,6-0,8-0";
		info.soLanThua = info.soLanThang;
		info.soTienMax = info.money;
		info.dangnhapgannhat = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
		info.level_vip = 1;
		accounts.put(nick, info);
		giftHistory.put(nick, new ArrayList<String[]>());
		return info;
	}

	private List<TableItem> tables(int gameId) {
		return rooms.computeIfAbsent(gameId, game -> {
			List<TableItem> tables = new CopyOnWriteArrayList<TableItem>();
			for (int id = 1; id <= 12; id++) {
				TableItem t = addTable(tables, game, BETS[(id - 1) % BETS.length]);
				t.nUser = (id * 3 + game) % (t.maxUser + 1);
				t.lock = id % 5 == 0 ? 1 : 0;
			}
			return tables;
		});
	}

	/** A new table at the end of a game's list. */
	private static synchronized TableItem addTable(List<TableItem> tables, int gameId, long bet) {
		TableItem t = new TableItem();
		t.id = tables.size() + 1;
		t.money = bet;
		t.needMoney = bet * 10;
		t.maxMoney = bet * 100;
		t.maxUser = gameId == 11 ? 2 : gameId == 8 || gameId == 2 || gameId == 5 ? 6 : 4;
		tables.add(t);
		return t;
	}

	private static void writeTable(DataOutputStream out, TableItem t) throws IOException {
		out.writeInt(t.id);
		out.writeLong(t.money);
		out.writeLong(t.needMoney);
		out.writeLong(t.maxMoney);
		out.writeByte(t.nUser);
		out.writeByte(t.maxUser);
		out.writeByte(t.lock);
	}

	private static void writeInfo(DataOutputStream out, MainInfo info) throws IOException {
		out.writeUTF(info.nick);
		out.writeUTF(info.displayname);
		out.writeLong(info.userID);
		out.writeLong(info.money);
		out.writeLong(info.moneyFree);
		out.writeByte(info.idAvata);
		out.writeUTF(info.link_Avatar);
		out.writeInt(info.tongvanthang);
		out.writeInt(info.tongvanthua);
		out.writeUTF(info.soLanThang);
		out.writeUTF(info.soLanThua);
		out.writeLong(info.soTienMax);
		out.writeUTF(info.phoneNumber);
		out.writeUTF(info.dangnhapgannhat);
		out.writeByte(info.level_vip);
	}

	private class Client {
		private final Socket socket;
		private DataOutputStream out;
		private MainInfo me;
		private int gameId;

		Client(Socket socket) {
			this.socket = socket;
		}

		void run() {
			try {
				out = new DataOutputStream(socket.getOutputStream());
				DataInputStream in = new DataInputStream(socket.getInputStream());
				sendSettings();
				while (true) {
					Message m = Message.read(in);
					handle(m.command, m.reader());
				}
			} catch (IOException e) {
				// the client left
			}
		}

		private void log(byte command, Object... values) {
			StringBuilder line = new StringBuilder("" + command);
			for (Object v : values) {
				line.append(' ').append(v);
			}
			received.add(line.toString());
			System.out.println("[server] got " + line);
		}

		private void send(byte command, Object... values) throws IOException {
			send(Message.of(command, values));
		}

		private synchronized void send(Message m) throws IOException {
			m.write(out);
		}

		private void notice(String text) throws IOException {
			send(Cmd.NOTICE, text);
		}

		private void sendSettings() throws IOException {
			Message m = Message.of(Cmd.SETTINGS, paymentsShown, cardTab, true, true, true, true, 0, MAX_TRANSFER,
					"fb.com/gamebai", "1000123456789", "Chào mừng bạn đến với cổng game! Nạp thẻ hôm nay được tặng thêm 20% Xu.");
			long[] cards = {10000, 20000, 50000, 100000, 200000, 500000};
			m.writer().writeShort(cards.length);
			for (long card : cards) {
				m.writer().writeLong(card);
				m.writer().writeLong(card);
				m.writer().writeLong(card / 5);
			}
			writeSms(m, "NAP", new String[]{"10000", "15000"}, 8798);
			writeSms(m, "VT", new String[]{"1000", "2000", "3000", "5000", "10000"}, 9029);
			writeSms(m, "MB", new String[]{"1000", "2000", "5000", "10000"}, 9029);
			writeSms(m, "VN", new String[]{"1000", "2000", "3000", "5000", "10000", "15000"}, 9029);
			String[] products = {"goi_xu_20000", "goi_xu_50000", "goi_xu_100000"};
			m.writer().writeShort(products.length);
			for (String product : products) {
				m.writer().writeUTF(product);
			}
			send(m);
		}

		private void writeSms(Message m, String prefix, String[] fees, int port) throws IOException {
			m.writer().writeShort(fees.length);
			for (String fee : fees) {
				m.writer().writeUTF(fee);
				m.writer().writeLong(Long.parseLong(fee));
				m.writer().writeUTF(prefix + " XU " + fee);
				m.writer().writeInt(port);
			}
		}

		private void loggedIn(MainInfo info) throws IOException {
			me = info;
			Message m = new Message(Cmd.LOGIN_OK);
			writeInfo(m.writer(), info);
			m.writer().writeShort(1);
			m.writer().writeUTF("Chào mừng " + info.displayname + " đến với cổng game!");
			m.writer().writeShort(2);
			m.writer().writeUTF("Sự kiện: nạp thẻ được tặng thêm 20% Xu");
			m.writer().writeUTF("Sự kiện: đăng nhập mỗi ngày nhận 5.000 Chip");
			m.writer().writeInt(1);
			m.writer().writeByte(1);
			send(m);
		}

		private void roomList() throws IOException {
			List<TableItem> tables = tables(gameId);
			Message m = Message.of(Cmd.ROOM_LIST, (byte) gameId, gameId % 2 == 0 ? 2 : 1, (short) tables.size());
			for (TableItem t : tables) {
				writeTable(m.writer(), t);
			}
			send(m);
		}

		private void handle(byte command, DataInputStream in) throws IOException {
			switch (command) {
				case Cmd.PHONE:
					log(command);
					send(Cmd.PHONE, HOTLINE);
					return;
				case Cmd.LOGIN: {
					String user = in.readUTF(), pass = in.readUTF();
					byte type = in.readByte();
					log(command, user, type);
					MainInfo info = accounts.get(user);
					if (type == 2) {
						loggedIn(info != null ? info : newAccount(user));
					} else if (info == null || !pass.equals(passwords.get(user))) {
						notice("Sai tên đăng nhập hoặc mật khẩu");
					} else {
						loggedIn(info);
					}
					return;
				}
				case Cmd.REGISTER: {
					String user = in.readUTF(), pass = in.readUTF();
					log(command, user);
					if (user.length() < 6) {
						notice("Tên đăng nhập phải lớn hơn 5 ký tự");
					} else if (accounts.containsKey(user)) {
						notice("Tên đăng nhập " + user + " đã tồn tại");
					} else {
						newAccount(user);
						passwords.put(user, pass);
						send(Cmd.REGISTER);
					}
					return;
				}
				case Cmd.LOGIN_GUEST: {
					String device = in.readUTF();
					log(command, device);
					String nick = "khach_" + device.substring(0, Math.min(6, device.length()));
					MainInfo info = accounts.get(nick);
					loggedIn(info != null ? info : newAccount(nick));
					return;
				}
				case Cmd.FORGET_PASS: {
					String user = in.readUTF();
					log(command, user);
					notice(accounts.containsKey(user) ? "Mật khẩu mới đã được gửi tới số điện thoại đăng ký của tài khoản " + user
							: "Tài khoản " + user + " không tồn tại");
					return;
				}
			}
			if (me == null) {
				log(command);
				notice("Bạn chưa đăng nhập");
				return;
			}
			handlePlayer(command, in);
		}

		private void handlePlayer(byte command, DataInputStream in) throws IOException {
			switch (command) {
				case Cmd.GAME_ID:
					gameId = in.readByte();
					log(command, gameId);
					roomList();
					break;
				case Cmd.UPDATE_ROOM:
					log(command);
					roomList();
					break;
				case Cmd.EXIT_ROOM:
					log(command);
					break;
				case Cmd.JOIN_TABLE: {
					String nick = in.readUTF();
					int id = in.readInt();
					in.readUTF();
					long money = in.readLong();
					log(command, nick, id, money);
					List<TableItem> tables = tables(gameId);
					TableItem table = id >= 1 && id <= tables.size() ? tables.get(id - 1) : null;
					if (table == null) {
						notice("Bàn " + id + " không tồn tại");
					} else if (table.nUser >= table.maxUser) {
						notice("Bàn " + id + " đã đủ người");
					} else {
						notice("Đã vào bàn " + id + (money > 0 ? ", mang vào " + money : ""));
					}
					break;
				}
				case Cmd.AUTO_JOIN:
				case Cmd.CHOI_NGAY:
					log(command);
					for (TableItem t : tables(gameId)) {
						if (t.nUser < t.maxUser && t.lock == 0 && t.needMoney <= me.money) {
							notice((command == Cmd.CHOI_NGAY ? "Chơi ngay: " : "") + "Đã vào bàn " + t.id);
							return;
						}
					}
					notice("Không còn bàn trống");
					break;
				case Cmd.CREATE_TABLE: {
					long bet = in.readLong();
					log(command, bet);
					if (bet <= 0 || bet * 10 > me.money) {
						notice("Bạn không đủ Xu để tạo bàn mức cược " + bet);
					} else {
						notice("Đã tạo bàn " + addTable(tables(gameId), gameId, bet).id + ", mức cược " + bet);
					}
					break;
				}
				case Cmd.GIFT_INFO: {
					log(command);
					Message m = new Message(Cmd.GIFT_INFO);
					writeRows(m, java.util.Arrays.asList(PHAN_QUA));
					writeRows(m, java.util.Arrays.asList(THE_CAO));
					writeRows(m, giftHistory.get(me.nick));
					send(m);
					break;
				}
				case Cmd.DOI_THUONG: {
					String id = in.readUTF();
					log(command, id);
					for (String[] gift : concat(PHAN_QUA, THE_CAO)) {
						if (gift[0].equals(id)) {
							if (me.money < Long.parseLong(gift[2])) {
								notice("Bạn không đủ Xu để đổi " + gift[1]);
							} else {
								me.money -= Long.parseLong(gift[2]);
								giftHistory.get(me.nick).add(new String[]{gift[1], "Đang xử lý", new SimpleDateFormat("dd/MM/yyyy").format(new Date())});
								send(Cmd.MONEY, me.money, me.moneyFree);
								notice("Đổi thưởng thành công: " + gift[1]);
							}
							return;
						}
					}
					notice("Quà không tồn tại");
					break;
				}
				case Cmd.XU_TO_NICK: {
					long userId = in.readLong(), amount = in.readLong();
					log(command, userId, amount);
					MainInfo target = null;
					for (MainInfo info : accounts.values()) {
						if (info.userID == userId && info != me) {
							target = info;
						}
					}
					if (target == null) {
						notice("Không tìm thấy UserID " + userId);
					} else if (amount < MAX_TRANSFER || amount > me.money) {
						notice("Số Xu chuyển phải lớn hơn " + MAX_TRANSFER + " và không quá số Xu bạn có");
					} else {
						me.money -= amount;
						target.money += amount * 80 / 100;
						send(Cmd.XU_TO_NICK, me.money, me.moneyFree, "Đã chuyển " + amount + " Xu tới " + target.displayname);
					}
					break;
				}
				case Cmd.CHARGE_CARD: {
					String nick = in.readUTF();
					short type = in.readShort();
					String code = in.readUTF(), serial = in.readUTF();
					log(command, nick, type, code, serial);
					// There is no carrier here to check a card against, so no card is taken.
					notice(code.length() == 0 || serial.length() == 0 ? "Vui lòng nhập mã thẻ và seri"
							: "Thẻ không hợp lệ hoặc đã được sử dụng");
					break;
				}
				case Cmd.TOP: {
					log(command);
					ArrayList<MainInfo> players = new ArrayList<MainInfo>(accounts.values());
					players.sort((a, b) -> Long.compare(b.money, a.money));
					Message m = Message.of(Cmd.TOP, (short) Math.min(10, players.size()));
					for (MainInfo p : players.subList(0, Math.min(10, players.size()))) {
						m.writer().writeUTF(p.displayname);
						m.writer().writeLong(p.money);
					}
					send(m);
					break;
				}
				case Cmd.AVATAR:
					me.idAvata = in.readByte();
					log(command, me.idAvata);
					send(Cmd.PROFILE, me.displayname, (byte) me.idAvata);
					notice("Đổi avatar thành công");
					break;
				case Cmd.RENAME:
					me.displayname = in.readUTF();
					log(command, me.displayname);
					send(Cmd.PROFILE, me.displayname, (byte) me.idAvata);
					notice("Đổi tên thành công");
					break;
				case Cmd.CHANGE_PASS: {
					String old = in.readUTF(), pass = in.readUTF();
					log(command);
					if (old.equals(passwords.get(me.nick))) {
						passwords.put(me.nick, pass);
						notice("Đổi mật khẩu thành công");
					} else {
						notice("Mật khẩu cũ không đúng");
					}
					break;
				}
				case Cmd.MAIL_ADMIN:
					log(command, in.readUTF());
					notice("Đã gửi tin nhắn tới Admin. Cảm ơn bạn!");
					break;
				default:
					log(command);
			}
		}

		private void writeRows(Message m, List<String[]> rows) throws IOException {
			m.writer().writeShort(rows.size());
			for (String[] row : rows) {
				for (String cell : row) {
					m.writer().writeUTF(cell);
				}
			}
		}

		private List<String[]> concat(String[][] a, String[][] b) {
			List<String[]> all = new ArrayList<String[]>(java.util.Arrays.asList(a));
			all.addAll(java.util.Arrays.asList(b));
			return all;
		}
	}
}
