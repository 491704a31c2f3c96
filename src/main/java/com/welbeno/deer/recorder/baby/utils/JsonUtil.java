package com.welbeno.deer.recorder.baby.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    /**
     * Null when text is empty or does not parse as a T.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
