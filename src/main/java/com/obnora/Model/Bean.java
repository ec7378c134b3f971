/*
 * Groups four lists of option types (environment, existing, model and fitting section) into one
 * object, filled either by the constructor or through setters. The lists are stored and returned
 * by reference, so changes made through a returned list show in this Bean.
 */
package com.obnora.Model;

import java.util.List;

public class Bean {

    /**
     * Each list stays null until a constructor or setter sets it, so a Bean from the no-argument
     * constructor returns null, not an empty list.
     */
    private List<EnviornmentType> enviornmentType = null;
    private List<ExistingType> existingType = null;
    private List<ModelType> modelType = null;
    private List<FittingSection> fittingSection=null;

    public Bean() {
    }

    /**
     * Parameter order is environment, model, existing, fitting, which differs from the field
     * order. The second argument must be the model list and the third the existing list.
     */
    public Bean(List<EnviornmentType> enviornmentType, List<ModelType> modelType, List<ExistingType> existingType, List<FittingSection> fittingSection) {

        this.enviornmentType = enviornmentType;
        this.modelType = modelType;
        this.existingType = existingType;
        this.fittingSection = fittingSection;

    }

    public List<EnviornmentType> getEnviornmentType() {
        return enviornmentType;
    }

    public void setEnviornmentType(List<EnviornmentType> enviornmentType) {
        this.enviornmentType = enviornmentType;
    }

    public List<ExistingType> getExistingType() {
        return existingType;
    }

    public void setExistingType(List<ExistingType> existingType) {
        this.existingType = existingType;
    }

    public List<ModelType> getModelType() {
        return modelType;
    }

    public void setModelType(List<ModelType> modelType) {
        this.modelType = modelType;
    }

    public List<FittingSection> getFittingSection() {
        return fittingSection;
    }

    public void setFittingSection(List<FittingSection> fittingSection) {
        this.fittingSection = fittingSection;
    }

}
