/*
 * Holds stateless sample routines with no shared state, callable in any order: greeting printers,
 * four empty loops, wrapped-exception throwers, current-date getters and clock-comparison checks
 * that print to standard output.
 */
package com.solvenia.tj.ui.sample;

import java.util.Date;

public class DemoTasks {

    /**
     * Always throws a RuntimeException whose cause is an Exception with message Failed, which lets
     * the method declare no checked exception.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares one saved clock read against two later reads; as time cannot go backwards here, the
     * usual output is the stood-still or forward message.
     */
    public void printTimeDirectionCheck() {
        long time = System.currentTimeMillis();
        // Example: saved 2000, then 2000 for the first test and 2000 for the second prints Time
        // stood still; a second later read of 2001 would print the forward message instead.
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Ignores args, which may be null, and prints Hello.
     */
    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 through 9 with an empty body, so nothing observable changes.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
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
     * Returns a new Date set to the time of the call.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void throwWrappedFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeDirectionRetry() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    public void throwWrappedFailureRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    public void throwWrappedFailureCheck() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other getters here, each call creates its own Date for the current instant.
     */
    public Date getDateFour() {
        return new Date();
    }

    public void throwWrappedFailureVerify() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every call throws a RuntimeException, so code placed after a call to it in the same block is
     * never reached.
     */
    public void throwWrappedFailureLast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three messages; when both tests fail, the later read is greater than
     * the saved one.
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
