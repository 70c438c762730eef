/*
 * Holds six nullable values, five Strings and a Long id. Each has a getter, a void setter and a
 * fluent setter that returns this, so values can be filled in one chained expression. No field is
 * parsed, checked or defaulted: nfrvalue and nfrmetric stay plain text exactly as given. toString
 * renders all six in a fixed order, with toIndentedString keeping multi-line text aligned.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

public class ServiceNFRInfoVO   {
  
  @ApiModelProperty(value = "")
  private String nfrmetric = null;

  @ApiModelProperty(value = "")
  private String nfrname = null;

  @ApiModelProperty(value = "")
  private String nfrvalue = null;

  @ApiModelProperty(value = "")
  private String serviceclassname = null;

  /**
   * The only numeric field; a boxed Long, so it is null until set and unboxing it into a long
   * throws NullPointerException.
   */
  @ApiModelProperty(value = "")
  private Long serviceid = null;

  @ApiModelProperty(value = "")
  private String servicename = null;

  public String getNfrmetric() {
    return nfrmetric;
  }
  public void setNfrmetric(String nfrmetric) {
    this.nfrmetric = nfrmetric;
  }
  public ServiceNFRInfoVO nfrmetric(String nfrmetric) {
    this.nfrmetric = nfrmetric;
    return this;
  }

  public String getNfrname() {
    return nfrname;
  }
  public void setNfrname(String nfrname) {
    this.nfrname = nfrname;
  }
  public ServiceNFRInfoVO nfrname(String nfrname) {
    this.nfrname = nfrname;
    return this;
  }

  public String getNfrvalue() {
    return nfrvalue;
  }
  public void setNfrvalue(String nfrvalue) {
    this.nfrvalue = nfrvalue;
  }
  /**
   * Stores the text verbatim; a numeric-looking value such as "99.5" stays a String, and any
   * conversion is left to the caller.
   */
  public ServiceNFRInfoVO nfrvalue(String nfrvalue) {
    this.nfrvalue = nfrvalue;
    return this;
  }

  public String getServiceclassname() {
    return serviceclassname;
  }
  public void setServiceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
  }
  public ServiceNFRInfoVO serviceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
    return this;
  }

  public Long getServiceid() {
    return serviceid;
  }
  public void setServiceid(Long serviceid) {
    this.serviceid = serviceid;
  }
  public ServiceNFRInfoVO serviceid(Long serviceid) {
    this.serviceid = serviceid;
    return this;
  }

  public String getServicename() {
    return servicename;
  }
  public void setServicename(String servicename) {
    this.servicename = servicename;
  }
  /**
   * Returns this after assigning, so it can end or continue a chain such as
   * serviceid(7L).servicename("s").
   */
  public ServiceNFRInfoVO servicename(String servicename) {
    this.servicename = servicename;
    return this;
  }


  /**
   * Prints eight lines, header, six fields in declaration order, closing brace, with "null" for
   * any field not yet set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceNFRInfoVO {\n");
    
    sb.append("    nfrmetric: ").append(toIndentedString(nfrmetric)).append("\n");
    sb.append("    nfrname: ").append(toIndentedString(nfrname)).append("\n");
    sb.append("    nfrvalue: ").append(toIndentedString(nfrvalue)).append("\n");
    sb.append("    serviceclassname: ").append(toIndentedString(serviceclassname)).append("\n");
    sb.append("    serviceid: ").append(toIndentedString(serviceid)).append("\n");
    sb.append("    servicename: ").append(toIndentedString(servicename)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    // Maps a null field to the literal "null" so toString never dereferences an unset value.
    if (o == null) {
      return "null";
    }
    // A value "x\ny" becomes "x\n    y", so its second line is indented four spaces deeper than
    // the "    name:" label lines.
    return o.toString().replace("\n", "\n    ");
  }
}
