/*
 * Lays out buttons carrying FontAwesome glyphs in a wrapping pane with 10-pixel gaps. The first
 * button gets its glyph from the FontAwesome enum. The others get theirs from GENERAL_FONT string
 * constants, and each constant's value is also shown as the button text.
 */
package com.elnenia.examples.controlfx.items.glyphfont;

import com.elnenia.examples.controlfx.ControlBaseSample;
import com.elnenia.util.PlainConponmentUtil;
import com.elnenia.util.PlainConponmentUtil.GENERAL_FONT;

import javafx.scene.control.Button;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.Region;

import org.controlsfx.glyphfont.FontAwesome;

/**
 * FontAwesome 图标：枚举方式与简单字符串方式
 */
public class GlyphFontSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        FlowPane pane = new FlowPane(10, 10);
        pane.getChildren().add(new Button("enum", PlainConponmentUtil.getGlyph(FontAwesome.Glyph.GEAR)));
        for (String font : new String[]{GENERAL_FONT.HOME, GENERAL_FONT.CUT, GENERAL_FONT.SAVE, GENERAL_FONT.COPY,
                GENERAL_FONT.TRASH, GENERAL_FONT.STAR, GENERAL_FONT.INVISIBLE, GENERAL_FONT.VISIBLE}) {
            // The same string serves as the label and as the glyph name passed to getSimpleGlyph.
            Button button = new Button(font, PlainConponmentUtil.getSimpleGlyph(font));
            // "EYE_SLASH" is shown as it is, not as a mnemonic
            button.setMnemonicParsing(false);
            pane.getChildren().add(button);
        }
        return pane;
    }

    @Override
    public String getSourceCodeName() {
        return "glyph_font_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
