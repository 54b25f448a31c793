/*
 * Runs GetSmsResponse.main and checks that its console output shows the parsed sample's content
 * SID and both SMS entries.
 */
package com.mellario.payment.access.common.hs.video.model;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetSmsResponseTest {

    @Test
    public void mainPrintsParsedSample() {
        // System.out is swapped for a buffer and restored in finally, so a failure inside main
        // cannot leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GetSmsResponse.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Only the SMS numbers and the opening characters of each SMS text are matched, so the
        // rest of the toString output can vary freely.
        assertTrue(printed.toString(), printed.toString().contains("contentSid=U84BXTE14U8C5UX0DJ50VZ3DMFH4V3, video=Video [sms_num=10658423, sms=bXZ3"));
        assertTrue(printed.toString().contains("migu=Migu [sms_num=1065842230, sms=MDAw"));
    }
}
