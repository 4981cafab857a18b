package vn.callerix.model;

import java.io.Serializable;

/**
 * Đường dẫn ảnh của một trang trình chiếu.
 */
public class Token implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized tokens readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String url;

	public void setPath(String path) {
		this.url = path;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return url;
	}
}
