/*
 * Builds a CustomCodePane filled with a hex dump of three UTF-8 strings. Each byte becomes a
 * space-terminated hex token, and the joined string is split back into tokens for append.
 */
package com.elnenia.examples.controlfx.items.textflow;

import com.elnenia.examples.controlfx.ControlBaseSample;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javafx.scene.layout.Region;

public class CustomCodePaneSample extends ControlBaseSample {
    @Override
    public Region getPane() {
        CustomCodePane pane = new CustomCodePane();
        String textcode = "12345678901011121314151617181920212122325272920";
        String textcode1 = "sjfidsjlfadsvlkad";
        String textcode2 = "sjfkljalksdfdlfka";
        byte[] data1 = textcode.getBytes(StandardCharsets.UTF_8);
        byte[] data2 = textcode1.getBytes(StandardCharsets.UTF_8);
        byte[] data3 = textcode2.getBytes(StandardCharsets.UTF_8);
        List<byte[]> bytes = Arrays.asList(data1, data2, data3);
        StringBuilder byteData = new StringBuilder();
        for (byte[] data : bytes) {
            for (byte b : data) {
                // Byte.toUnsignedInt keeps bytes above 0x7f from printing as ffffff-prefixed
                // values; '1' (0x31) becomes "31". There is no zero padding, so a byte below 0x10
                // would give one digit.
                byteData.append(Integer.toHexString(Byte.toUnsignedInt(b))).append(" ");
            }
        }
        // split drops the trailing empty string. The 47 + 17 + 17 = 81 tokens fill five rows of
        // sixteen, plus a sixth row holding one token.
        pane.append(byteData.toString().split(" "));
        return pane;
    }

    @Override
    public String getSourceCodeName() {
        return "control_base_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
