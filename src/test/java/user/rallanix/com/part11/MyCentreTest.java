package user.rallanix.com.part11;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import user.rallanix.com.R;

public class MyCentreTest extends OldTest {
    private static String shownName(Activity a) {
        return ((EditText) a.findViewById(R.id.et_username)).getText().toString();
    }

    @Test
    public void aNewNicknameIsSavedAndTheNextLoginShowsIt() {
        Activity nickname = old("昵称");
        assertEquals("张工", shownName(nickname));
        tap(nickname, R.id.tv_project_title_left);
        assertEquals("昵称未改变", toast());
        type(nickname, R.id.et_username, "张总工");
        tap(nickname, R.id.tv_project_title_left);
        waitUntil(nickname::isFinishing);
        assertEquals("修改昵称成功", toast());
        assertEquals("张总工", shownName(old("昵称")));
    }
}
