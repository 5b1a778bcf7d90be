/*
 * Checks OrderInfo.convert on two parsed JSON replies. The string code "200" reads as int 200, and
 * the fields of data and of its nested pay object share one flat info map. The code "E1" reads as
 * 0 and leaves the map empty.
 */
package com.pelnono.meta.pay;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;

public class OrderInfoTest {

    @Test
    public void payParametersAreFlattenedAndTheCodeParsed() throws Exception {
        OrderInfo info = new OrderInfo().convert(new JsonParser().parse(
                "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"order_id\":\"9\",\"pay\":{\"body\":\"app_id=1&sign=x\"}}}"));
        assertEquals(200, info.getCode());
        assertEquals("app_id=1&sign=x", info.getInfo().get("body"));
        assertEquals("9", info.getInfo().get("order_id"));

        OrderInfo refused = new OrderInfo().convert(new JsonParser().parse("{\"code\":\"E1\",\"message\":\"no\"}"));
        assertEquals(0, refused.getCode());
        assertEquals(0, refused.getInfo().size());
    }
}
