/*
 * Holds stateless sample routines that can be called in any order: static greeting printers, empty
 * counting loops, a method that always throws an unchecked exception, current-date getters and
 * console checks that compare clock reads.
 */
package com.solvenia.tj.ui.sample;

import java.util.Date;

public class DemoHelper {

    /**
     * Ignores its argument array, which may even be null, and prints Hello on its own line.
     */
    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts from 0 to 9 with an empty body, so its only effect is the time the ten iterations
     * take.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception with message
     * Failed, so no throws clause is needed and callers reach the original through getCause.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the time at the moment of the call.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Keeps the first clock read in time; each comparison below calls currentTimeMillis again, so
     * the two tests may see different values.
     */
    public void printTimeDirectionCheck() {
        long time = System.currentTimeMillis();
        // Example: a first read of 1000, then 1000 for the less-than test and 1001 for the
        // equality test, fails both and prints the forward message.
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void printTimeDirectionAgain() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getDateTwo() {
        return new Date();
    }

    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public void printTimeDirectionRetry() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void printTimeDirectionVerify() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getDateThree() {
        return new Date();
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEighth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNinth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three messages; a later read greater than the first falls through to
     * the else branch.
     */
    public void printTimeDirection() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
