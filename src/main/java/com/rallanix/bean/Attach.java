/*
 * Describes one file record: its names, MIME type, size, storage paths, checksum and spare slots,
 * with accessors for most fields. getUrl combines the attach_id inherited from BaseBean with the
 * base address from Api to form a download address. When parcelled, BaseBean writes its state
 * first. This class then appends its own fields in a fixed order, including attach_id, a long for
 * the size and an int for num, and the Parcel constructor reads them back in that order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallanix.app.Api;

/**
 * description: 附件
 */
public class Attach extends BaseBean {

    /**
     * Inside this class only the Parcel constructor assigns pid. Callers read it through the
     * overridden getPid.
     */
    private String pid;
    private String path;
    private String bd_attach_id;
    private String from_source;
    private String uploader;
    private String really_name;
    private String logic_name;
    private String mime_type;
    /**
     * Defaults to 0 on the no-argument constructor. It travels through the parcel as a long.
     */
    private long file_size;
    private String download_count;
    private String order_no;
    private String is_valid;
    private String state;
    private String content;
    private String remark;
    private String authortity_down_host;
    private String base_path;
    private String relative_path;
    private String created;
    private String updated;
    /**
     * Defaults to 0 and travels through the parcel as an int.
     */
    private int num;
    private String md5;
    private String spare1;
    private String spare2;
    private String spare3;

    /**
     * Builds the address by plain concatenation: the base URL, then the fixed path
     * attach/downloadFile.json, then the query. With a base of B and an attach_id of 42, the
     * result is B followed by attach/downloadFile.json?attach_id=42. No separator is added, so the
     * base must already end with one. A null attach_id yields attach_id=null, and the id is
     * inserted without URL encoding.
     */
    public String getUrl() {
        return String.format("%s%s?attach_id=%s", Api.getBaseUrl(), "attach/downloadFile.json", attach_id);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * attach_id is not declared here. These accessors use the inherited field, which getUrl and
     * the parcel code also read.
     */
    @Override
    public String getAttach_id() {
        return attach_id;
    }

    @Override
    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public void setBd_attach_id(String bd_attach_id) {
        this.bd_attach_id = bd_attach_id;
    }

    public String getFrom_source() {
        return from_source;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getReally_name() {
        return really_name;
    }

    public void setReally_name(String really_name) {
        this.really_name = really_name;
    }

    public String getLogic_name() {
        return logic_name;
    }

    public void setLogic_name(String logic_name) {
        this.logic_name = logic_name;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthortity_down_host() {
        return authortity_down_host;
    }

    public void setAuthortity_down_host(String authortity_down_host) {
        this.authortity_down_host = authortity_down_host;
    }

    public String getBase_path() {
        return base_path;
    }

    public void setBase_path(String base_path) {
        this.base_path = base_path;
    }

    public String getRelative_path() {
        return relative_path;
    }

    public void setRelative_path(String relative_path) {
        this.relative_path = relative_path;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    @Override
    public String getPid() {
        return pid;
    }

    /**
     * Super state goes first so that super(in) consumes it first. attach_id follows as the third
     * string of this class's section, right after path, even though the field is inherited. The
     * constructor reads it back at that same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.path);
        dest.writeString(this.attach_id);
        dest.writeString(this.bd_attach_id);
        dest.writeString(this.from_source);
        dest.writeString(this.uploader);
        dest.writeString(this.really_name);
        dest.writeString(this.logic_name);
        dest.writeString(this.mime_type);
        // Written as a long, so it must be read with readLong. A mismatched read type would
        // misalign every field after it.
        dest.writeLong(this.file_size);
        dest.writeString(this.download_count);
        dest.writeString(this.order_no);
        dest.writeString(this.is_valid);
        dest.writeString(this.state);
        dest.writeString(this.content);
        dest.writeString(this.remark);
        dest.writeString(this.authortity_down_host);
        dest.writeString(this.base_path);
        dest.writeString(this.relative_path);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        // Written with writeInt and paired with readInt in the constructor.
        dest.writeInt(this.num);
        dest.writeString(this.md5);
        dest.writeString(this.spare1);
        dest.writeString(this.spare2);
        dest.writeString(this.spare3);
    }

    public Attach() {
    }

    /**
     * Runs super(in) before anything else and then reads this class's section in exactly the
     * writeToParcel order.
     */
    protected Attach(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.path = in.readString();
        // Sets the inherited attach_id from this class's own section of the parcel, after
        // super(in) has already run.
        this.attach_id = in.readString();
        this.bd_attach_id = in.readString();
        this.from_source = in.readString();
        this.uploader = in.readString();
        this.really_name = in.readString();
        this.logic_name = in.readString();
        this.mime_type = in.readString();
        this.file_size = in.readLong();
        this.download_count = in.readString();
        this.order_no = in.readString();
        this.is_valid = in.readString();
        this.state = in.readString();
        this.content = in.readString();
        this.remark = in.readString();
        this.authortity_down_host = in.readString();
        this.base_path = in.readString();
        this.relative_path = in.readString();
        this.created = in.readString();
        this.updated = in.readString();
        this.num = in.readInt();
        this.md5 = in.readString();
        this.spare1 = in.readString();
        this.spare2 = in.readString();
        this.spare3 = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<Attach> CREATOR = new Parcelable.Creator<Attach>() {
        @Override
        public Attach createFromParcel(Parcel source) {
            return new Attach(source);
        }

        @Override
        public Attach[] newArray(int size) {
            return new Attach[size];
        }
    };

    /**
     * Lists only the fields declared in this class, so the inherited attach_id does not appear.
     * file_size and num are printed without quotes, and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "Attach{" +
                "pid='" + pid + '\'' +
                ", path='" + path + '\'' +
                ", bd_attach_id='" + bd_attach_id + '\'' +
                ", from_source='" + from_source + '\'' +
                ", uploader='" + uploader + '\'' +
                ", really_name='" + really_name + '\'' +
                ", logic_name='" + logic_name + '\'' +
                ", mime_type='" + mime_type + '\'' +
                ", file_size=" + file_size +
                ", download_count='" + download_count + '\'' +
                ", order_no='" + order_no + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", state='" + state + '\'' +
                ", content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                ", authortity_down_host='" + authortity_down_host + '\'' +
                ", base_path='" + base_path + '\'' +
                ", relative_path='" + relative_path + '\'' +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", num=" + num +
                ", md5='" + md5 + '\'' +
                ", spare1='" + spare1 + '\'' +
                ", spare2='" + spare2 + '\'' +
                ", spare3='" + spare3 + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
