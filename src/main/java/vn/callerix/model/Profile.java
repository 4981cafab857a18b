/*
 * Mutable record of a member's id, username, token, email, phone and full name. Each field is
 * filled through its setter and read back unchanged through its getter; nothing is checked or
 * derived.
 */
package vn.callerix.model;

/**
 * Thông tin thành viên (cũng dùng để giữ một bình luận).
 */
public class Profile {
	/**
	 * Stays 0 until setId is called, and every unset string field stays null.
	 */
	private int id;
	private String username;
	private String token;
	private String email;
	private String phone;
	private String fullname;

	public void setId(int id) {
		this.id = id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getFullname() {
		return fullname;
	}
}
