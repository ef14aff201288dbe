/*
 * Mutable holder for the fields of a token introspection answer, filled through its setters by
 * whatever converts the answer. Every string field stays null until it is set, and active stays
 * false, so an answer that only says it is inactive leaves the rest empty.
 */
package org.calvero.oauth;

/**
 * The answer of a token introspection request.
 */
public class TokenIntrospectionResult {

  private boolean active;
  private String clientId;
  private String username;
  private String issuer;
  private String subject;
  private String tokenType;

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getIssuer() {
    return issuer;
  }

  public void setIssuer(String issuer) {
    this.issuer = issuer;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getTokenType() {
    return tokenType;
  }

  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }
}
