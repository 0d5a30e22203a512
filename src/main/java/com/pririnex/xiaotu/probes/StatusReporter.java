/*
 * Groups stateless helpers that share no fields. Static methods print "Hello" to standard output,
 * and several methods return the current time as a new Date. Many methods save one clock reading
 * and compare it with fresh readings, printing one of three fixed messages. Others always throw an
 * Exception wrapped in a RuntimeException, and two run empty ten-step loops. The methods are
 * independent of each other, so calling one never changes what another does.
 */
package com.pririnex.xiaotu.probes;

import java.util.Date;

public class StatusReporter {

    /**
     * Prints "Hello" and a line separator to System.out and returns nothing.
     */
    public static void sayHello(String message) {
        System.out.println("Hello");
    }

    public static void greet(String message) {
        System.out.println("Hello");
    }

    public static void printHello(String message) {
        System.out.println("Hello");
    }

    /**
     * Constructs and returns a new Date for the current millisecond. Each call gives a separate
     * object, so changing one returned Date leaves the others unaffected.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * The try block always throws, so the catch always runs. The checked Exception is wrapped so
     * callers need no throws clause, and the cause keeps the message "Failed".
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * previous is read once, and each condition reads the clock again, so up to three readings are
     * involved. Example: previous=7000, first test reads 7000 (not less), second reads 7000
     * (equal), so "Time stood still!" prints. Had the second read 7001, the forward message would
     * print instead.
     */
    public void checkClockDrift() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date todayDate() {
        return new Date();
    }

    public Date dateSnapshot() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    /**
     * Follows the same steps as checkClockDrift. Only one println runs per call, because the
     * branches form a single if/else-if/else chain.
     */
    public void compareClocks() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockOrder() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void testClockOrder() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The else branch catches every outcome where neither fresh reading matched its test,
     * including the case where the first reading was later than previous.
     */
    public void measureClock() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void sampleClock() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison as the other clock methods here; the outcome depends only on the clock
     * values at the moment of each reading.
     */
    public void probeClock() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the Exception with message
     * "Failed". No code after the try/catch could ever run.
     */
    public void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 through 9 with an empty body and returns, so calling it has no observable
     * result.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
