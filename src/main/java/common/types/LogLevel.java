package common.types;

/**
 * Ordered from most to least detailed; LevelNone records nothing.
 */
public enum LogLevel {

    /**
     * 调试信息
     */
    LevelDebug,

    /**
     * 通告信息
     */
    LevelInfo,

    /**
     * 警告消息
     */
    LevelWarning,

    /**
     * 错误消息
     */
    LevelError,

    /**
     * 不需要记录信息
     */
    LevelNone
}
