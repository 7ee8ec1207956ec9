/*
 * Holds one auditor entry for an avatar list, or an add-button placeholder when isAddIcon is true.
 * Equality and hashing use auditorId alone, so sets and maps treat entries with the same id as
 * one, whatever their name or image.
 */
package user.rallanix.com.base;

import user.rallanix.com.bean.BaseBeans;

/**
 * 注意： 这个类是审核人头像列表bean类
 */
public class AuditorChooseBean extends BaseBeans{

	public String auditorImgUrl;
	public String auditorName;
	public int auditorId;
	public boolean isAddIcon = false;


	public AuditorChooseBean() {
	}

	/**
	 * @param isAddIcon 是否为加号
	 */
	public AuditorChooseBean(String auditorImgUrl, String auditorName,int auditorId,boolean isAddIcon) {
		this.auditorImgUrl = auditorImgUrl;
		this.auditorName = auditorName;
		this.auditorId = auditorId;
		this.isAddIcon = isAddIcon;
	}

	@Override
	public int hashCode() {
		return auditorId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AuditorChooseBean)) {
			return false;
		}

		AuditorChooseBean other = (AuditorChooseBean) obj;
		// Compares the ids as decimal strings, which gives the same result as comparing the ints:
		// 12 matches 12 but not 120.
		return (""+other.auditorId).equals(""+ auditorId);
	}


}
