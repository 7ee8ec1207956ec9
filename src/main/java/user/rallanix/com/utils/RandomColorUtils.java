/*
 * Maps an integer to one of five fixed opaque muted colours, repeating every five, so index 7
 * gives the same colour as index 2.
 */
package user.rallanix.com.utils;

import android.graphics.Color;

public class RandomColorUtils {
    public static int getColorByInt(int index) {
        int color = Color.BLUE;

        // Java's % keeps the sign, so a negative index such as -3 matches no case and returns the
        // Color.BLUE default.
        switch (index % 5) {
            case 0://176, 119, 174 b077ae
                color = Color.argb(255, 176, 119, 174);
                break;
            case 1://119, 173, 176 77adb0
                color = Color.argb(255, 119, 173, 176);
                break;
            case 2://150, 176, 119 96b077
                color = Color.argb(255, 150, 176, 119);
                break;
            case 3://176, 170, 119 b0aa77
                color = Color.argb(255, 176, 170, 119);
                break;
            case 4://176, 152, 119 b09877
                color = Color.argb(255, 176, 152, 119);
                break;
        }

        return color;
    }
}
