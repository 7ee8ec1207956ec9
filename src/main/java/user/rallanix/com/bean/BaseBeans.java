/*
 * Empty root that makes each subclass Serializable without the subclass declaring it.
 */
package user.rallanix.com.bean;

import java.io.Serializable;

public class BaseBeans implements Serializable {
}
