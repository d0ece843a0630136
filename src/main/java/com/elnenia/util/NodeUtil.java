/*
 * Finds a node by fx:id with a CSS id lookup and casts it to the requested type.
 */
package com.elnenia.util;

import javafx.scene.Parent;

public class NodeUtil {

    /**
     * 根据 fx:id 查找子节点
     *
     * @return the node under root whose fx:id is id, as the given type, or null when there is none
     */
    public static <T> T getNodeFromId(Parent root, String id, Class<T> type) {
        return type.cast(root.lookup("#" + id));
    }
}
