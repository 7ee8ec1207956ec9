package com.rallanix.bean;

/**
 * Result of a request to join a company (userjoinorg/insert.json); the caller reads none of it.
 */
public class InCompanyBean {
}
