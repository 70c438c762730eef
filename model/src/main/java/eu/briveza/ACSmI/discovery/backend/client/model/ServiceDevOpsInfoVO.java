/*
 * Holds three nullable values, an Integer count and two Strings, each set through a void setter or
 * a chainable setter that returns this. Nothing is validated, and toString prints them one per
 * line with "null" for unset fields.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

public class ServiceDevOpsInfoVO   {
  
  @ApiModelProperty(value = "")
  private Integer numservices = null;

  @ApiModelProperty(value = "")
  private String providername = null;

  @ApiModelProperty(value = "")
  private String serviceclassname = null;

  /**
   * Returns null until a count is set, so unboxing the result into an int throws
   * NullPointerException.
   */
  public Integer getNumservices() {
    return numservices;
  }
  public void setNumservices(Integer numservices) {
    this.numservices = numservices;
  }
  /**
   * Assigns the field and returns this, allowing e.g. new
   * ServiceDevOpsInfoVO().numservices(2).providername("x").
   */
  public ServiceDevOpsInfoVO numservices(Integer numservices) {
    this.numservices = numservices;
    return this;
  }

  public String getProvidername() {
    return providername;
  }
  public void setProvidername(String providername) {
    this.providername = providername;
  }
  public ServiceDevOpsInfoVO providername(String providername) {
    this.providername = providername;
    return this;
  }

  public String getServiceclassname() {
    return serviceclassname;
  }
  public void setServiceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
  }
  public ServiceDevOpsInfoVO serviceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
    return this;
  }


  /**
   * Produces five lines: the class header, three "    name: value" lines in fixed order, and the
   * closing brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceDevOpsInfoVO {\n");
    
    sb.append("    numservices: ").append(toIndentedString(numservices)).append("\n");
    sb.append("    providername: ").append(toIndentedString(providername)).append("\n");
    sb.append("    serviceclassname: ").append(toIndentedString(serviceclassname)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
