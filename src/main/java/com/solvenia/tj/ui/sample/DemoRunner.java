/*
 * Holds stateless sample routines that share no fields: greeting printers, empty loops, several
 * methods that always throw a wrapped exception, current-date getters and console checks comparing
 * successive clock reads.
 */
package com.solvenia.tj.ui.sample;

import java.util.Date;

public class DemoRunner {
    /**
     * Saves one clock read, then makes two further reads, one per comparison, so equality is
     * tested against a newer value than the less-than test saw.
     */
    public void printTimeDirection() {
        long time = System.currentTimeMillis();
        // Example: reads of 500, 500 and 500 fail the less-than test, pass the equality test and
        // print Time stood still.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, with no other effect.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints Hello and never reads args, so any array or null is accepted.
     */
    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Never returns normally: the checked Exception thrown inside the try is caught at once and
     * rethrown as its RuntimeException cause.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date for the current instant; callers do not share one object.
     */
    public Date getDateTwo() {
        return new Date();
    }

    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public Date getDateThree() {
        return new Date();
    }

    public Date getDateOne() {
        return new Date();
    }

    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public void printTimeDirectionAgain() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Behaves like throwWrappedFailure, so every call throws a RuntimeException wrapping an
     * Exception with message Failed.
     */
    public void throwWrappedFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedFailureRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public void printTimeDirectionRetry() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrappedFailureCheck() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedFailureVerify() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args and prints Hello once per call.
     */
    public static void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }
}
