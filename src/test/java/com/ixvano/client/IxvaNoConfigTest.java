/*
 * Checks IxvaNoConfig.load and save against the real file: unreadable or empty JSON gives
 * defaults, missing fields keep their defaults, and what save writes loads back the same.
 */
package com.ixvano.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class IxvaNoConfigTest {
    @Test
    void loadFallsBackToDefaultsAndReadsBackWhatSaveWrote() throws Exception {
        Host.start();
        String defaults = Host.json(new IxvaNoConfig());
        Files.createDirectories(Host.FILE.getParent());
        for (String broken : new String[] {"{ \"scale\": ", ""}) {
            Files.writeString(Host.FILE, broken);
            assertEquals(defaults, Host.json(IxvaNoConfig.load()), broken);
        }

        Files.writeString(Host.FILE, "{\"scale\": 2.5, \"showText\": false}");
        IxvaNoConfig partial = IxvaNoConfig.load();
        // Host.json is compact Gson output, so fields are matched without the space that the saved
        // file shows.
        assertEquals(defaults.replace("\"showText\":true", "\"showText\":false").replace("\"scale\":1.0", "\"scale\":2.5"),
                Host.json(partial));

        partial.offsetX = -40;
        partial.northColor = 0x12345678;
        partial.save();
        assertEquals(Host.json(partial), Host.json(IxvaNoConfig.load()));
    }
}
