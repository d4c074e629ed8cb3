/*
 * toString reports a fixed configuration: region China and the HMS, FCM, COS and FTOS push
 * channels all off. No fields back these values.
 */
package app.crash2;

public final class PushConfiguration {

    public PushConfiguration() {
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PushConfiguration{");
        sb.append("Region:");
        sb.append("China");
        sb.append(",");
        sb.append("mOpenHmsPush:");
        sb.append(false);
        sb.append(",");
        sb.append("mOpenFCMPush:");
        sb.append(false);
        sb.append(",");
        sb.append("mOpenCOSPush:");
        sb.append(false);
        sb.append(",");
        sb.append("mOpenFTOSPush:");
        sb.append(false);
        sb.append("}");
        return sb.toString();
    }
}
