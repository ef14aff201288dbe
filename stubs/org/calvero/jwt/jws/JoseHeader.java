// Small stand-in for the maker's org.calvero.jwt.jws.JoseHeader, which can't be had: the header of a JSON Web Token.
package org.calvero.jwt.jws;

import java.io.Serializable;

import org.calvero.text.json.JsonObject;

public class JoseHeader implements Serializable {

  private static final long serialVersionUID = 1L;

  private final JsonObject header;

  public JoseHeader(JsonObject header) {
    this.header = header;
  }

  public String getType() {
    return header.getString("typ");
  }

  public String getAlgorithm() {
    return header.getString("alg");
  }
}
