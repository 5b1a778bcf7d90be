/*
 * Wraps an event type and payload in an EventBusMsgBean and posts it on the default EventBus.
 * Class initialisation reads a resource through BaseApplication.getInstance(), so the application
 * must already exist.
 */
package com.solmetec.library.utils;

import com.solmetec.library.ArrayRes;
import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.bean.EventBusMsgBean;

/**
 * EventBus工具类
 *
 */
public class EventBusUtils {

  static {
    //星座
    BaseApplication.getInstance().getResources().getStringArray(ArrayRes.mkz_constellation_array);
  }

  /**
   * 发送消息
   *
   * @param type    消息类型
   * @param msgBean 消息内容
   */
  public static void postEvent(int type, Object msgBean) {
    // The type is fixed at construction and the payload is set afterwards, so a subscriber
    // receives one bean carrying both.
    EventBusMsgBean eventBusMsgBean = new EventBusMsgBean(type);
    eventBusMsgBean.setMsgBean(msgBean);
    org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMsgBean);
  }
}
