/*
 * Turns push traffic into performance reports. reportMessage and reportNotification each derive an
 * event code, usually the action value plus 1000 or a code mapped from a type or command name, and
 * pass it with a payload length to reportUsage. reportUsage scales that length using a network
 * type cached in TrafficRecorder. It then submits one PerfReport through StatEventReporter.
 */
package push.stats;

import android.content.Context;
import android.text.TextUtils;

import app.perf.PerfReport;

import logging.Logger2;

public final class PerfReporter {
    /**
     * Reports only when eventType and dataLength are positive and the network type is known.
     * Otherwise estimateDataLength stays -1 and the value check below drops the report.
     */
    public static void reportUsage(int eventType, Context context, String source, int dataLength) {
        int estimateDataLength = -1;
        if (eventType > 0 && dataLength > 0) {
            // The network type is looked up once and cached in a static field. A null network
            // state leaves it at -1, so the lookup is retried on the next call.
            if (TrafficRecorder.netType == -1) {
                NetworkState networkState = ClientInfo.getNetworkState();
                TrafficRecorder.netType = networkState == null ? -1 : networkState.getType();
            }
            int netType = TrafficRecorder.netType;
            if (netType != -1) {
                // scale the payload size by a factor that depends on the network type
                if (netType != 0) {
                    estimateDataLength = dataLength * 11;
                } else {
                    estimateDataLength = dataLength * 13;
                }
                // Integer division truncates. 100 bytes on type 0 gives 1300 / 10 = 130, and on
                // another known type gives 110. 15 bytes on type 0 gives 195 / 10 = 19.
                estimateDataLength = estimateDataLength / 10;
            }
            // Events mapped to the tiny-data upload key are never submitted.
            if (eventType != EventTypeMapper.getEventType(EventKeys.UploadTinyData)) {
                StatEventReporter reporter = StatEventReporter.getInstance(context.getApplicationContext());
                long value = estimateDataLength;
                // This catches the -1 estimate left by an unknown network type. Each report counts
                // one event, and its value is the estimated size.
                if (eventType >= 0 && value >= 0L) {
                    PerfReport report = new PerfReport();
                    report.category = 1000;
                    report.subCategory = 1000;
                    report.productId = "P100000";
                    report.code = eventType;
                    report.count = 1L;
                    report.value = value;
                    report.source = source;
                    report.sdkVersion = "5_9_9-C";
                    reporter.submit(report);
                }
            }
        }
    }

    /**
     * A null context or null action reports nothing. A non-positive dataLength is replaced by the
     * container's encoded size.
     */
    public static void reportMessage(String source, Context context, PushActionContainer pushActionContainer, int dataLength) {
        int eventType;
        if (context == null) {
            return;
        }
        ActionType actionType = pushActionContainer.action;
        if (actionType == null) {
            return;
        }
        int actionCode = actionType.value;
        // Value 5 becomes event 1005. Zero or negative values become -1, which reportUsage
        // ignores.
        if (actionCode > 0) {
            eventType = actionCode + 1000;
        } else {
            eventType = -1;
        }
        if (dataLength <= 0) {
            byte[] encoded = MessageEncoder.encode(pushActionContainer);
            // A failed encoding gives length 0, which also stops reportUsage.
            if (encoded != null) {
                dataLength = encoded.length;
            } else {
                dataLength = 0;
            }
        }
        reportUsage(eventType, context, source, dataLength);
    }

    /**
     * Picks the event code by the ordinal of actionType. Ordinals 8 and 9 first try a code mapped
     * from the struct, other listed ordinals use the value plus 1000, and unlisted ordinals give
     * -1.
     */
    public static void reportNotification(String source, Context context, SerializableStruct serializableStruct, ActionType actionType, int dataLength) {
        int eventType;
        int actionCode = actionType.value;
        int fallbackType = -1;
        switch (actionType.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
                // fallbackType changes only here, so in the ordinal 8 branch it is still -1.
                if (actionCode > 0) {
                    fallbackType = actionCode + 1000;
                }
                eventType = fallbackType;
                break;
            case 8:
                if (actionCode > 0) {
                    actionCode += 1000;
                } else {
                    actionCode = -1;
                }
                if (serializableStruct != null) {
                    try {
                        // For an ack notification, a non-empty type name with a mapped code wins
                        // outright. Otherwise the offset action code is used.
                        if (serializableStruct instanceof XmPushActionAckNotification) {
                            String typeName = ((XmPushActionAckNotification) serializableStruct).type;
                            if (!TextUtils.isEmpty(typeName) && EventTypeMapper.getEventType(EventTypeMapper.getEventKey(typeName)) != -1) {
                                eventType = EventTypeMapper.getEventType(EventTypeMapper.getEventKey(typeName));
                                break;
                            } else {
                                eventType = actionCode;
                                break;
                            }
                        } else if (serializableStruct instanceof XmPushActionNotification) {
                            String typeName = ((XmPushActionNotification) serializableStruct).type;
                            if (!TextUtils.isEmpty(typeName)) {
                                // For a plain notification, a mapped type name only replaces
                                // actionCode, and the final assignment below then uses it. The
                                // tiny-data check can still force -1 first.
                                if (EventTypeMapper.getEventType(EventTypeMapper.getEventKey(typeName)) != -1) {
                                    actionCode = EventTypeMapper.getEventType(EventTypeMapper.getEventKey(typeName));
                                }
                                if (EventKeys.UploadTinyData.equals(EventTypeMapper.getEventKey(typeName))) {
                                    // tiny data uploads are not reported
                                    eventType = fallbackType;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure logs the error and falls back to the offset action code.
                        eventType = actionCode;
                        Logger2.error("PERF_ERROR : parse Notification type error");
                        break;
                    }
                }
                // Reached for a null or unrecognised struct, and for plain notifications that are
                // not tiny-data uploads.
                eventType = actionCode;
                break;
            case 9:
                if (actionCode > 0) {
                    actionCode += 1000;
                } else {
                    actionCode = -1;
                }
                if (serializableStruct != null) {
                    try {
                        // Commands and command results are mapped through TypeParser from the
                        // command name. An empty or unparseable name keeps the offset action code,
                        // including after a logged exception.
                        if (serializableStruct instanceof PushCommandResult) {
                            String cmdName = ((PushCommandResult) serializableStruct).cmdName;
                            if (!TextUtils.isEmpty(cmdName) && TypeParser.parseType(cmdName) != -1) {
                                eventType = TypeParser.parseType(cmdName);
                                break;
                            } else {
                                eventType = actionCode;
                                break;
                            }
                        } else if (serializableStruct instanceof XmPushActionCommand) {
                            String cmdName = ((XmPushActionCommand) serializableStruct).cmdName;
                            if (!TextUtils.isEmpty(cmdName) && TypeParser.parseType(cmdName) != -1) {
                                eventType = TypeParser.parseType(cmdName);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error("PERF_ERROR : parse Command type error");
                    }
                }
                eventType = actionCode;
                break;
            default:
                // reportUsage ignores -1, so nothing is reported.
                eventType = -1;
                break;
        }
        reportUsage(eventType, context, source, dataLength);
    }
}
