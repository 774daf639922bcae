/*
 * Lists the screens a push can target, each with a fixed int id that the push service uses as the
 * intent extra, request code and notification id.
 */
package com.ixvotix.almashriq_school.model;

public enum NotificationType {
    Main(0),
    Attendance(1),
    Marks(2),
    Schedual(3),
    Exam(4),
    Notes(5),
    Transportation(6),
    Message(7);

    private final int id;

    NotificationType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans the eight values in order. For example, fromId(4) returns Exam, while any id outside 0
     * to 7 returns null.
     */
    public static NotificationType fromId(int id) {
        for (NotificationType type : NotificationType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
