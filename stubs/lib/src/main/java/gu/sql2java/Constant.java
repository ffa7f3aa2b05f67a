/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 * Only what this project calls is here.
 */
package gu.sql2java;

/**
 * Root of the constant interfaces that the generated code extends.
 */
public interface Constant {
}
