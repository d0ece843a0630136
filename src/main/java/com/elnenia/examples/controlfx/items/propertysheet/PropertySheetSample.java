/*
 * Registers a sample entry by its source code name only; both its pane and its comment pane are
 * returned as null.
 */
package com.elnenia.examples.controlfx.items.propertysheet;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.layout.Region;

public class PropertySheetSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        return null;
    }

    @Override
    public String getSourceCodeName() {
        return "property_sheet_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
