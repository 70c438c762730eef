/*
 * Holds one attribute record as a set of nullable values: string rules and unit texts, numeric
 * ids, true/false flags, a value and a weight. Each value has three accessors: a getter, a void
 * setter and a fluent setter that returns this so that calls can be chained. None of the accessors
 * validates or converts its input, and the accessors share no state beyond their own field, so
 * calls can come in any order. toString renders every field as an indented, multi-line block
 * through toIndentedString, so instances nest readably inside the text of a parent object.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

public class AttributeVO {

  /**
   * Every field in this class has an empty Swagger description and none is marked required, so the
   * generated API model lists each property without text and treats all of them as optional.
   */
  @ApiModelProperty("")
  private String checklistvalue = null;

  @ApiModelProperty("")
  private Long childid = null;

  @ApiModelProperty("")
  private Long classattributeid = null;

  @ApiModelProperty("")
  private String evalrule = null;

  @ApiModelProperty("")
  private String human = null;

  /**
   * The Boolean flags are three-state (TRUE, FALSE or null); code that branches on them must
   * decide what null means before unboxing.
   */
  @ApiModelProperty("")
  private Boolean ischecklist = null;

  @ApiModelProperty("")
  private Boolean iscommon = null;

  @ApiModelProperty("")
  private Boolean isenumeration = null;

  @ApiModelProperty("")
  private Boolean isfunctionalrequirement = null;

  @ApiModelProperty("")
  private Boolean ismandatory = null;

  @ApiModelProperty("")
  private String name = null;

  @ApiModelProperty("")
  private String nfrname = null;

  @ApiModelProperty("")
  private Long parentid = null;

  /**
   * Ids are Long wrappers, so two ids should be compared with equals; == on boxed Longs compares
   * references and is reliable only for small cached values.
   */
  @ApiModelProperty("")
  private Long typeid = null;

  @ApiModelProperty("")
  private String unitfactor = null;

  @ApiModelProperty("")
  private String unitrule = null;

  @ApiModelProperty("")
  private String units = null;

  @ApiModelProperty("")
  private String unitvalue = null;

  @ApiModelProperty("")
  private String value = null;

  @ApiModelProperty("")
  private Long valueid = null;

  /**
   * The weight is an Integer wrapper and stays null until set; arithmetic on it unboxes and throws
   * NullPointerException if it was never assigned.
   */
  @ApiModelProperty("")
  private Integer weight = null;

  

  /**
   * Getters return the stored reference as-is, and null comes back when the field was never set.
   */
  public String getChecklistvalue() {
    return checklistvalue;
  }

  public void setChecklistvalue(String checklistvalue) {
    this.checklistvalue = checklistvalue;
  }

  /**
   * The fluent form assigns exactly as the matching setter does and returns this, so new
   * AttributeVO().name("a").weight(2) builds and fills an instance in one expression.
   */
  public AttributeVO checklistvalue(String checklistvalue) {
    this.checklistvalue = checklistvalue;
    return this;
  }
 
  public Long getChildid() {
    return childid;
  }

  public void setChildid(Long childid) {
    this.childid = childid;
  }

  public AttributeVO childid(Long childid) {
    this.childid = childid;
    return this;
  }
 
  public Long getClassattributeid() {
    return classattributeid;
  }

  public void setClassattributeid(Long classattributeid) {
    this.classattributeid = classattributeid;
  }

  public AttributeVO classattributeid(Long classattributeid) {
    this.classattributeid = classattributeid;
    return this;
  }
 
  public String getEvalrule() {
    return evalrule;
  }

  public void setEvalrule(String evalrule) {
    this.evalrule = evalrule;
  }

  public AttributeVO evalrule(String evalrule) {
    this.evalrule = evalrule;
    return this;
  }
 
  public String getHuman() {
    return human;
  }

  public void setHuman(String human) {
    this.human = human;
  }

  public AttributeVO human(String human) {
    this.human = human;
    return this;
  }
 
  /**
   * The is-prefixed getter returns the Boolean wrapper, not a primitive, so writing if
   * (vo.isIschecklist()) throws NullPointerException while the flag is still null.
   */
  public Boolean isIschecklist() {
    return ischecklist;
  }
  public void setIschecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
  }

  public AttributeVO ischecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
    return this;
  }
 
  public Boolean isIscommon() {
    return iscommon;
  }
  public void setIscommon(Boolean iscommon) {
    this.iscommon = iscommon;
  }

  public AttributeVO iscommon(Boolean iscommon) {
    this.iscommon = iscommon;
    return this;
  }
 
  public Boolean isIsenumeration() {
    return isenumeration;
  }
  public void setIsenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
  }

  public AttributeVO isenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
    return this;
  }
 
  public Boolean isIsfunctionalrequirement() {
    return isfunctionalrequirement;
  }
  public void setIsfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
  }

  public AttributeVO isfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
    return this;
  }
 
  public Boolean isIsmandatory() {
    return ismandatory;
  }
  public void setIsmandatory(Boolean ismandatory) {
    this.ismandatory = ismandatory;
  }

  public AttributeVO ismandatory(Boolean ismandatory) {
    this.ismandatory = ismandatory;
    return this;
  }
 
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AttributeVO name(String name) {
    this.name = name;
    return this;
  }
 
  public String getNfrname() {
    return nfrname;
  }

  public void setNfrname(String nfrname) {
    this.nfrname = nfrname;
  }

  public AttributeVO nfrname(String nfrname) {
    this.nfrname = nfrname;
    return this;
  }
 
  public Long getParentid() {
    return parentid;
  }

  public void setParentid(Long parentid) {
    this.parentid = parentid;
  }

  public AttributeVO parentid(Long parentid) {
    this.parentid = parentid;
    return this;
  }
 
  public Long getTypeid() {
    return typeid;
  }

  public void setTypeid(Long typeid) {
    this.typeid = typeid;
  }

  public AttributeVO typeid(Long typeid) {
    this.typeid = typeid;
    return this;
  }
 
  public String getUnitfactor() {
    return unitfactor;
  }

  public void setUnitfactor(String unitfactor) {
    this.unitfactor = unitfactor;
  }

  public AttributeVO unitfactor(String unitfactor) {
    this.unitfactor = unitfactor;
    return this;
  }
 
  public String getUnitrule() {
    return unitrule;
  }

  public void setUnitrule(String unitrule) {
    this.unitrule = unitrule;
  }

  public AttributeVO unitrule(String unitrule) {
    this.unitrule = unitrule;
    return this;
  }
 
  public String getUnits() {
    return units;
  }

  public void setUnits(String units) {
    this.units = units;
  }

  public AttributeVO units(String units) {
    this.units = units;
    return this;
  }
 
  public String getUnitvalue() {
    return unitvalue;
  }

  public void setUnitvalue(String unitvalue) {
    this.unitvalue = unitvalue;
  }

  public AttributeVO unitvalue(String unitvalue) {
    this.unitvalue = unitvalue;
    return this;
  }
 
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public AttributeVO value(String value) {
    this.value = value;
    return this;
  }
 
  public Long getValueid() {
    return valueid;
  }

  public void setValueid(Long valueid) {
    this.valueid = valueid;
  }

  public AttributeVO valueid(Long valueid) {
    this.valueid = valueid;
    return this;
  }
 
  public Integer getWeight() {
    return weight;
  }

  public void setWeight(Integer weight) {
    this.weight = weight;
  }

  public AttributeVO weight(Integer weight) {
    this.weight = weight;
    return this;
  }
 

  /**
   * Produces a header line, then one "    field: value" line per field in declaration order, then
   * a closing brace; a new field needs a line added here by hand to appear.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttributeVO {\n");
    
    sb.append("    checklistvalue: ").append(toIndentedString(checklistvalue)).append("\n");
    sb.append("    childid: ").append(toIndentedString(childid)).append("\n");
    sb.append("    classattributeid: ").append(toIndentedString(classattributeid)).append("\n");
    sb.append("    evalrule: ").append(toIndentedString(evalrule)).append("\n");
    sb.append("    human: ").append(toIndentedString(human)).append("\n");
    // Boolean and numeric wrappers print through their own toString, so TRUE shows as "true" and a
    // Long of 5 as "5".
    sb.append("    ischecklist: ").append(toIndentedString(ischecklist)).append("\n");
    sb.append("    iscommon: ").append(toIndentedString(iscommon)).append("\n");
    sb.append("    isenumeration: ").append(toIndentedString(isenumeration)).append("\n");
    sb.append("    isfunctionalrequirement: ").append(toIndentedString(isfunctionalrequirement)).append("\n");
    sb.append("    ismandatory: ").append(toIndentedString(ismandatory)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    nfrname: ").append(toIndentedString(nfrname)).append("\n");
    sb.append("    parentid: ").append(toIndentedString(parentid)).append("\n");
    sb.append("    typeid: ").append(toIndentedString(typeid)).append("\n");
    sb.append("    unitfactor: ").append(toIndentedString(unitfactor)).append("\n");
    sb.append("    unitrule: ").append(toIndentedString(unitrule)).append("\n");
    sb.append("    units: ").append(toIndentedString(units)).append("\n");
    sb.append("    unitvalue: ").append(toIndentedString(unitvalue)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    valueid: ").append(toIndentedString(valueid)).append("\n");
    sb.append("    weight: ").append(toIndentedString(weight)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    // Null is handled before calling toString, which would otherwise throw; the field then prints
    // as the text null.
    if (o == null) {
      return "null";
    }
    // A nested value whose toString is "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }", so its inner lines sit four spaces deeper than the field label and its closing brace
    // lines up under the label.
    return o.toString().replace("\n", "\n    ");
  }
}
