// Stand-in for in-app billing: there is no store here, so every purchase answers "not paid".
package platform;

public class Billing {

	public static boolean purchase() {
		System.out.println("[billing] not paid");
		return false;
	}
}
