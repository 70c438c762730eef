/*
 * Describes one kind of service attribute: its name, optional parent and child ids, an evaluation
 * rule, unit text fields and four Boolean flags, plus an id and audit dates. It carries the same
 * flag, rule and unit fields as AttributeVO, but no value, value id or weight. Every field starts
 * as null and has a getter, a void setter and a fluent setter that returns this, with no checks or
 * conversions. toString writes all fields as an indented multi-line block through
 * toIndentedString.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ServiceAttributeType {

  @ApiModelProperty("")
  private Long childid = null;

  /**
   * The Date fields hold mutable objects; the getters return the stored instance, so changing it
   * through the returned reference also changes this object.
   */
  @ApiModelProperty("")
  private Date createdDate = null;

  @ApiModelProperty("")
  private Date deleteddate = null;

  @ApiModelProperty("")
  private String evalrule = null;

  @ApiModelProperty("")
  private Long id = null;

  /**
   * Several flags and the name are marked required = true for the generated Swagger model, but the
   * field still starts as null and no code here enforces a value.
   */
  @ApiModelProperty(required = true, value = "")
  private Boolean ischecklist = null;

  @ApiModelProperty(required = true, value = "")
  private Boolean iscommon = null;

  @ApiModelProperty(required = true, value = "")
  private Boolean isenumeration = null;

  @ApiModelProperty(required = true, value = "")
  private Boolean isfunctionalrequirement = null;

  /**
   * lastModifiedDate is never updated by the setters of other fields; it changes only when it is
   * set directly.
   */
  @ApiModelProperty("")
  private Date lastModifiedDate = null;

  @ApiModelProperty(required = true, value = "")
  private String name = null;

  @ApiModelProperty("")
  private String nfrname = null;

  /**
   * parentid and childid are plain Long references to other ids; nothing here checks that they
   * differ from id or from each other.
   */
  @ApiModelProperty("")
  private Long parentid = null;

  @ApiModelProperty("")
  private String unitfactor = null;

  @ApiModelProperty("")
  private String unitrule = null;

  @ApiModelProperty("")
  private String units = null;

  

  public Long getChildid() {
    return childid;
  }

  public void setChildid(Long childid) {
    this.childid = childid;
  }

  /**
   * Chainable form of setChildid: new ServiceAttributeType().name("x").iscommon(true) fills two
   * fields and returns the same instance.
   */
  public ServiceAttributeType childid(Long childid) {
    this.childid = childid;
    return this;
  }
 
  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public ServiceAttributeType createdDate(Date createdDate) {
    this.createdDate = createdDate;
    return this;
  }
 
  public Date getDeleteddate() {
    return deleteddate;
  }

  public void setDeleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
  }

  public ServiceAttributeType deleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
    return this;
  }
 
  public String getEvalrule() {
    return evalrule;
  }

  public void setEvalrule(String evalrule) {
    this.evalrule = evalrule;
  }

  public ServiceAttributeType evalrule(String evalrule) {
    this.evalrule = evalrule;
    return this;
  }
 
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public ServiceAttributeType id(Long id) {
    this.id = id;
    return this;
  }
 
  /**
   * Returns the Boolean wrapper, which is null until set even though the field is marked required,
   * so unboxing it in a condition can throw NullPointerException.
   */
  public Boolean isIschecklist() {
    return ischecklist;
  }
  public void setIschecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
  }

  public ServiceAttributeType ischecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
    return this;
  }
 
  /**
   * Like the other is-prefixed getters, this one returns null for an unset flag rather than false.
   */
  public Boolean isIscommon() {
    return iscommon;
  }
  public void setIscommon(Boolean iscommon) {
    this.iscommon = iscommon;
  }

  public ServiceAttributeType iscommon(Boolean iscommon) {
    this.iscommon = iscommon;
    return this;
  }
 
  public Boolean isIsenumeration() {
    return isenumeration;
  }
  public void setIsenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
  }

  public ServiceAttributeType isenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
    return this;
  }
 
  public Boolean isIsfunctionalrequirement() {
    return isfunctionalrequirement;
  }
  public void setIsfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
  }

  public ServiceAttributeType isfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
    return this;
  }
 
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  public ServiceAttributeType lastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }
 
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ServiceAttributeType name(String name) {
    this.name = name;
    return this;
  }
 
  public String getNfrname() {
    return nfrname;
  }

  public void setNfrname(String nfrname) {
    this.nfrname = nfrname;
  }

  public ServiceAttributeType nfrname(String nfrname) {
    this.nfrname = nfrname;
    return this;
  }
 
  public Long getParentid() {
    return parentid;
  }

  public void setParentid(Long parentid) {
    this.parentid = parentid;
  }

  public ServiceAttributeType parentid(Long parentid) {
    this.parentid = parentid;
    return this;
  }
 
  public String getUnitfactor() {
    return unitfactor;
  }

  public void setUnitfactor(String unitfactor) {
    this.unitfactor = unitfactor;
  }

  public ServiceAttributeType unitfactor(String unitfactor) {
    this.unitfactor = unitfactor;
    return this;
  }
 
  public String getUnitrule() {
    return unitrule;
  }

  public void setUnitrule(String unitrule) {
    this.unitrule = unitrule;
  }

  public ServiceAttributeType unitrule(String unitrule) {
    this.unitrule = unitrule;
    return this;
  }
 
  public String getUnits() {
    return units;
  }

  public void setUnits(String units) {
    this.units = units;
  }

  public ServiceAttributeType units(String units) {
    this.units = units;
    return this;
  }
 

  /**
   * Field lines follow declaration order under a header line and end with a closing brace; a field
   * added to the class appears in this text only if a line for it is added here.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceAttributeType {\n");
    
    sb.append("    childid: ").append(toIndentedString(childid)).append("\n");
    // Dates print through Date.toString, which formats them in the JVM's default time zone.
    sb.append("    createdDate: ").append(toIndentedString(createdDate)).append("\n");
    sb.append("    deleteddate: ").append(toIndentedString(deleteddate)).append("\n");
    sb.append("    evalrule: ").append(toIndentedString(evalrule)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    ischecklist: ").append(toIndentedString(ischecklist)).append("\n");
    sb.append("    iscommon: ").append(toIndentedString(iscommon)).append("\n");
    sb.append("    isenumeration: ").append(toIndentedString(isenumeration)).append("\n");
    sb.append("    isfunctionalrequirement: ").append(toIndentedString(isfunctionalrequirement)).append("\n");
    sb.append("    lastModifiedDate: ").append(toIndentedString(lastModifiedDate)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    nfrname: ").append(toIndentedString(nfrname)).append("\n");
    sb.append("    parentid: ").append(toIndentedString(parentid)).append("\n");
    sb.append("    unitfactor: ").append(toIndentedString(unitfactor)).append("\n");
    sb.append("    unitrule: ").append(toIndentedString(unitrule)).append("\n");
    sb.append("    units: ").append(toIndentedString(units)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    // Handles null first, so unset fields print as the text null and toString is not called on a
    // null reference.
    if (o == null) {
      return "null";
    }
    // For example, the text "a\nb" becomes "a\n    b", so continuation lines of a nested value are
    // indented four spaces under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
