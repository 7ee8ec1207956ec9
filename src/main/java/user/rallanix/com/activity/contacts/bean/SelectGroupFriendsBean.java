/*
 * Carries one selectable friend: name, hxName, avator URL, index letter, pinyin, numeric id and
 * selection flag. It can be passed through a Parcel. Identity rests on userId alone, since equals
 * compares ids and hashCode returns the id. Two beans for the same user therefore match in
 * collections whatever their names or isSelected. CreatGroupAdapter shows the avator of each
 * entry.
 */
package user.rallanix.com.activity.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectGroupFriendsBean implements Parcelable {

    public String userName;
    public String hxName;
    public String avator;
    public String firstLetter;
    public String pinyin;

    public int userId;
    public boolean isSelected;


    @Override
    public String toString() {
        return "SelectGroupFriendsBean{" +
                "userName='" + userName + '\'' +
                ", hxName='" + hxName + '\'' +
                ", avator='" + avator + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", userId=" + userId +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.hxName);
        dest.writeString(this.avator);
        dest.writeString(this.firstLetter);
        dest.writeString(this.pinyin);
        dest.writeInt(this.userId);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public SelectGroupFriendsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    protected SelectGroupFriendsBean(Parcel in) {
        this.userName = in.readString();
        this.hxName = in.readString();
        this.avator = in.readString();
        this.firstLetter = in.readString();
        this.pinyin = in.readString();
        this.userId = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectGroupFriendsBean> CREATOR = new Parcelable.Creator<SelectGroupFriendsBean>() {
        @Override
        public SelectGroupFriendsBean createFromParcel(Parcel source) {
            return new SelectGroupFriendsBean(source);
        }

        @Override
        public SelectGroupFriendsBean[] newArray(int size) {
            return new SelectGroupFriendsBean[size];
        }
    };

    @Override
    public int hashCode() {
        return userId;

    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }else if(!(obj instanceof SelectGroupFriendsBean)){
            return false;
        }else{
            SelectGroupFriendsBean o = (SelectGroupFriendsBean)obj;
            // Comparing the decimal strings of the two ids gives the same result as comparing the
            // ints: 42 and 42 match, 42 and 7 do not.
            return (o.userId+"").equals(userId+"");
        }

    }
}
