// Stand-in for the CloudWalk SDK's Bulider (cn.cloudwalk.libproject, not served by any registry): the SDK's shared settings and the last liveness face.
package cn.cloudwalk.libproject;

import java.util.List;

/** The liveness settings are accepted, but the stand-in LiveActivity runs no check to apply them to. */
public class Bulider {

    public static String licence;
    public static String publicFilePath;
    /** JPEG of the face LiveActivity took last. */
    public static byte[] bestFaceData;

    public Bulider setLicence(String licence) {
        Bulider.licence = licence;
        return this;
    }

    public Bulider setPublicFilePath(String publicFilePath) {
        Bulider.publicFilePath = publicFilePath;
        return this;
    }

    public Bulider isFrontHack(boolean frontHack) {
        return this;
    }

    public Bulider isServerLive(boolean serverLive) {
        return this;
    }

    public Bulider isResultPage(boolean resultPage) {
        return this;
    }

    public Bulider setLives(List<Integer> lives, int liveCount, boolean random, boolean reverse, int level) {
        return this;
    }

    public Bulider setLiveTime(int seconds) {
        return this;
    }
}
