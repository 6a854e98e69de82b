// Stand-in for the JFPay card-reader plug-in contract com.jfpaldl.contract.DLContract (not served by any registry): only the swiper and NFC tasks the SDK code uses.
package com.jfpaldl.contract;

import android.nfc.Tag;

import java.util.Map;

public interface DLContract {

    /** A plug-in's card reader: the SDK's SwipeCardTask talks to the chosen reader through it. */
    interface SwiperImpl {

        /** Connects to the reader (device "name&address&type") and waits for a card for a trade of amount (fen). */
        void connect(String device, String amount, SwiperListener listener);

        void disconnect();

        /** Told the card read (cardNo, amount), or why none could be. */
        interface SwiperListener {
            void onSwipeCard(Map<String, String> card);

            void onError(String msg);
        }
    }

    /** A plug-in's NFC card task: the SDK's NfcTradeManager.callback. */
    interface NFCTaskImpl {

        /** Clears what a previous trade left, before each trade. */
        void reset();

        /** Reads the card on the tag for a trade of amount (12 digits) with the given pin and remark. */
        void nfcTrade(Tag tag, String amount, String pin, String remark, NfcListener listener);

        /** Told the card read, as the fields of the trade request: cardNo, amount, pin, remark. */
        interface NfcListener {
            void onNfcCard(Map<String, String> card);
        }
    }
}
