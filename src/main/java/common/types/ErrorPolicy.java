/*
 * Two error-handling policies: discard on error, or recover.
 */
package common.types;

public enum ErrorPolicy {

    /**
     * 错误策略：发生错误时丢弃
     */
    OnErrorDiscard,

    /**
     * 错误策略：发生错误时恢复
     */
    OnErrorRecover
}
