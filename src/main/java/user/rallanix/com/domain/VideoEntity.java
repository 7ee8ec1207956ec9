/*
 * Holds basic details of one video file as public fields.
 */
package user.rallanix.com.domain;

public class VideoEntity {
    public String title;
    public int duration;
    public int size;
    public String filePath;
    public int ID;
}
