package user.rallanix.com.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of an amount; getTextMoney gives the amount without thousands separators.
 */
public class MoneyEditText extends AppCompatEditText {
    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextMoney() {
        return getText().toString().trim().replace(",", "");
    }
}
