package com.umeng.umzid.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelnono.meta.TestPelnoNoApplication;
import com.pelnono.meta.bean.BoxHomeBean;
import com.pelnono.meta.bean.LoginBean;
import com.pelnono.meta.bean.YHLoginInfo;
import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.utils.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppApiTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMsgBean bean) {
        events.add(bean.getCode());
    }

    @After
    public void logOut() {
        UserSession.userId = "";
        UserSession.tempId = "";
    }

    @Test
    public void boxesArePagedFromDataList() {
        List<BoxHomeBean> first = AppApi.service().boxList(1, 3).toBlocking().single();
        assertEquals(3, first.size());
        assertNotNull(first.get(0).getBrand().getTitle());
        assertEquals(1, AppApi.service().boxList(2, 3).toBlocking().single().size());
        assertTrue(AppApi.service().boxList(3, 3).toBlocking().single().isEmpty());
    }

    @Test
    public void aRefusedLogInCarriesTheBackendsMessage() {
        AppApi.service().sendSmsCode("13800000001").toBlocking().single();
        LoginBean refused = AppApi.service().login("13800000001", "000000x").toBlocking().single();
        assertFalse(refused.isSuccess());
        assertEquals("验证码错误", refused.getMessage());
    }

    @Test
    public void userInfoNeedsTheSessionAndAnInvalidOneLogsOut() {
        EventBus.getDefault().register(this);
        try {
            AppApi.service().userInfo().toBlocking().single();
            fail("user info without a session");
        } catch (RuntimeException expected) {
            assertTrue(events.contains(106));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        String phone = "13800000002";
        AppApi.service().sendSmsCode(phone).toBlocking().single();
        LoginBean login = AppApi.service().login(phone, TestPelnoNoApplication.backend().lastSmsCode(phone)).toBlocking().single();
        assertTrue(login.isSuccess());
        UserSession.userId = login.getUid();
        UserSession.tempId = login.getSign();
        YHLoginInfo info = AppApi.service().userInfo().toBlocking().single();
        assertEquals(phone, info.getMobile());
    }
}
