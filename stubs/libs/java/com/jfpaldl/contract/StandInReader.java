// Stand-in for a JFPay card-reader plug-in's reader (a Bluetooth device; not served by any registry): connects to any device named and is swiped with one set card.
package com.jfpaldl.contract;

import java.util.HashMap;
import java.util.Map;

/**
 * No Bluetooth: as soon as it is connected the reader reports a swiped card whose number is the
 * system property "dl.card.no" (as StandInNfcTask), on the calling thread.
 */
public class StandInReader implements DLContract.SwiperImpl {
    public String device;

    @Override
    public void connect(String device, String amount, SwiperListener listener) {
        this.device = device;
        Map<String, String> card = new HashMap<>();
        card.put("cardNo", System.getProperty("dl.card.no", "6212260200000000006"));
        card.put("amount", amount);
        listener.onSwipeCard(card);
    }

    @Override
    public void disconnect() {
        device = null;
    }
}
