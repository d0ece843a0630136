/*
 * Holds one object handed to a controller. The first setObj stores it, even null, and any later
 * call throws a RuntimeException.
 */
package com.elnenia.mvc;

public class BaseController {
    private Object obj;
    private boolean hasPassedObject = false;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object t) {
        if (hasPassedObject) {
            throw new RuntimeException("you should never change this object after controller" +
                    "has been initialized");
        }
        hasPassedObject = true;
        this.obj = t;
    }
}
