package push.stats;

/**
 * @Description:设备 ID 获取
 */
public interface IdInfo {

    String getPrimaryId();

    String getAltId();
}
